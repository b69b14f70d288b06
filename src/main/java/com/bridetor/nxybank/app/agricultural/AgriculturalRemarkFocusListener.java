/*
 * Toggles the remark field's underline between its focus and normal drawables as the field it is
 * attached to gains or loses focus; no other view changes.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class AgriculturalRemarkFocusListener implements View.OnFocusChangeListener {

    final AgriculturalActivity activity;

    AgriculturalRemarkFocusListener(AgriculturalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            activity.payRemLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.payRemLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
