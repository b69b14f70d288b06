/*
 * Swaps the account-name icon and its underline between their focused and normal drawables as the
 * view this listener is set on gains or loses focus.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

class IconFocusListener implements View.OnFocusChangeListener {
    final InnerTransferActivity activity;

    IconFocusListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Each branch changes both drawables together, so the icon and the line always show the
        // same state.
        if (hasFocus) {
            this.activity.accNameIcon.setBackgroundResource(com.bridetor.nxybank.DrawableRes.acc_icon_select);
            this.activity.accNameLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_focus);
        } else {
            this.activity.accNameIcon.setBackgroundResource(com.bridetor.nxybank.DrawableRes.acc_icon_normal);
            this.activity.accNameLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_normal);
        }
    }
}
