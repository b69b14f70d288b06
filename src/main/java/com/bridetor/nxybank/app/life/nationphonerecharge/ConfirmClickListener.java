/*
 * Forwards a confirm click to the second activity's submitRecharge, so the submit logic stays in
 * that activity and this listener holds only the activity reference.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final NationPhoneRechargeSecondActivity activity;

    ConfirmClickListener(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }
}
