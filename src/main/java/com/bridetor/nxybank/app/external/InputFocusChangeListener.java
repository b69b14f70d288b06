/*
 * Highlights the receiving-account underline in ExternalTransferActivity while its field has
 * focus, and restores the normal drawable when focus leaves.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class InputFocusChangeListener implements View.OnFocusChangeListener {

    final ExternalTransferActivity owner;

    InputFocusChangeListener(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the underline changes here, and no icon is swapped.
        if (hasFocus) {
            owner.recAccountLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            owner.recAccountLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
