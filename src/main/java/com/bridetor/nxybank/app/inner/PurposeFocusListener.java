/*
 * Switches the remark field's underline between the focused and normal input drawables as the view
 * this listener is set on gains or loses focus; nothing else changes.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

class PurposeFocusListener implements View.OnFocusChangeListener {
    final InnerTransferActivity activity;

    PurposeFocusListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            this.activity.payRemLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_focus);
        } else {
            this.activity.payRemLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_normal);
        }
    }

}
