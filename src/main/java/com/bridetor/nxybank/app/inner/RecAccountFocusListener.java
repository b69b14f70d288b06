/*
 * Switches the receiving-account underline between the focused and normal input drawables as the
 * view this listener is set on gains or loses focus; the change is visual feedback only.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

class RecAccountFocusListener implements View.OnFocusChangeListener {
    final InnerTransferActivity activity;

    RecAccountFocusListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            this.activity.recAccountLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_focus);
        } else {
            this.activity.recAccountLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_normal);
        }
    }
}
