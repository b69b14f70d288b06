/*
 * Swaps the account-name row's icon and underline drawables between their selected and normal
 * states as the field it is attached to gains or loses focus, reading both views from the shared
 * activity.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class AgriculturalAccountFocusListener implements View.OnFocusChangeListener {

    final AgriculturalActivity activity;

    AgriculturalAccountFocusListener(AgriculturalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_select2);
            activity.accNameLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_normal);
            activity.accNameLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
