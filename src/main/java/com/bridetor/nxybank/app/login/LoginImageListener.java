/*
 * Puts a loaded verification code bitmap into the activity's code image. A null bitmap leaves the
 * previous image in place, and the retry count goes unused.
 */
package com.bridetor.nxybank.app.login;

import android.graphics.Bitmap;

import com.common.base.BitmapCallback;

/**
 * 验证码图片加载
 * 
 */
class LoginImageListener implements BitmapCallback {
	
	final LoginActivity activity;
	
	LoginImageListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer retry) {
		if (bitmap != null) {
			activity.codeImage.setImageBitmap(bitmap);
		}
	}
}
