/*
 * Toggles the receiving-account underline between its focus and normal drawables as the field it
 * is attached to gains or loses focus; unlike the account-name row, no icon changes.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class AgriculturalOtherFocusListener implements View.OnFocusChangeListener {

    final AgriculturalActivity activity;

    AgriculturalOtherFocusListener(AgriculturalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            activity.recAccountLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.recAccountLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
