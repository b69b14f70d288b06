/*
 * Swaps the account-name icon and its underline between highlighted and normal drawables as the
 * account-name field of ExternalTransferActivity gains or loses focus.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class AccountFocusChangeListener implements View.OnFocusChangeListener {

    final ExternalTransferActivity owner;

    AccountFocusChangeListener(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both backgrounds change together, so the icon and the underline always show the same
        // focus state.
        if (hasFocus) {
            owner.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_select2);
            owner.accNameLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            owner.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_normal);
            owner.accNameLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }

}
