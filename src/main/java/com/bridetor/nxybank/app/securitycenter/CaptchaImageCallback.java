/*
 * Puts a loaded captcha bitmap into the change-password screen's captchaImage view; the states
 * argument is not read, so the bitmap is set regardless of it.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.graphics.Bitmap;

import com.common.base.BitmapCallback;

class CaptchaImageCallback implements BitmapCallback {
    final SecurityChangePasswordActivity activity;

    CaptchaImageCallback(SecurityChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Integer states) {
        activity.captchaImage.setImageBitmap(bitmap);
    }
}
