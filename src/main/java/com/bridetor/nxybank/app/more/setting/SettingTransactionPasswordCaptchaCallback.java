package com.bridetor.nxybank.app.more.setting;

import android.graphics.Bitmap;

import com.common.base.BitmapCallback;

/**
 * Shows the captcha image that VerifyImage4Ipad returned (nothing on a failed download).
 */
class SettingTransactionPasswordCaptchaCallback implements BitmapCallback {

	final SettingTransactionPasswordActivity activity;

	SettingTransactionPasswordCaptchaCallback(SettingTransactionPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer index) {
		if (bitmap != null) {
			activity.codeIcon.setImageBitmap(bitmap);
		}
	}
}
