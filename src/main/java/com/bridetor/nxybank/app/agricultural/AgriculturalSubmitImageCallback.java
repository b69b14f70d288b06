/*
 * Shows a loaded confirm-code bitmap, scaled so its width matches the icon view's current width.
 */
package com.bridetor.nxybank.app.agricultural;

import android.graphics.Bitmap;

import com.common.base.BitmapCallback;
import com.common.base.BitmapUtils;

class AgriculturalSubmitImageCallback implements BitmapCallback {

    final AgriculturalSubmitActivity activity;

    AgriculturalSubmitImageCallback(AgriculturalSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap b, Integer requestCode) {

        Bitmap b_old = b;
        // Example: a 100 px wide image in a 250 px wide icon gives a scale of 2.5; the 1.f forces
        // float division.
        float scale = activity.confirmCodeIcon.getWidth() / (b_old.getWidth() * 1.f);

        activity.confirmCodeIcon.setImageBitmap(BitmapUtils.scaleBitmap(b_old, scale));

    }
}
