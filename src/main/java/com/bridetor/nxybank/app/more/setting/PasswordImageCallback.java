/*
 * Puts each verification image the loader returns into the password screen's codeImage view,
 * replacing the image shown before.
 */
package com.bridetor.nxybank.app.more.setting;

import android.graphics.Bitmap;

import com.common.base.BitmapCallback;

class PasswordImageCallback implements BitmapCallback {
	final SettingUpdatePasswordActivity activity;

	PasswordImageCallback(SettingUpdatePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer checkCode) {
		activity.codeImage.setImageBitmap(bitmap);
	}
}
