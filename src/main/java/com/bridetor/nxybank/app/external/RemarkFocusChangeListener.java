/*
 * Switches the remark field's underline in ExternalTransferActivity to the focus drawable while
 * the field is active, and back to the normal drawable afterwards.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class RemarkFocusChangeListener implements View.OnFocusChangeListener {

    final ExternalTransferActivity owner;

    RemarkFocusChangeListener(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.payRemLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            owner.payRemLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }

}
