/*
 * Toggles the dynamic password field's underline between its focus and normal drawables as that
 * field gains or loses focus on the submit page.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class AgriculturalSubmitFirstFocusListener implements View.OnFocusChangeListener {

    final AgriculturalSubmitActivity activity;

    AgriculturalSubmitFirstFocusListener(AgriculturalSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            activity.dynamicPass1Line.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.dynamicPass1Line.setBackgroundResource(DrawableRes.input_normal);
        }

    }

}
