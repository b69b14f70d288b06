/*
 * Switches the payee form to the inner option. It resets the bank label to its placeholder, hides
 * the label, checks the inner radio and unchecks the outer one.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

class ResetBankClickListener implements View.OnClickListener {
    final PayeeAddActivity activity;

    ResetBankClickListener(PayeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏行名
        activity.bankNameView.setText("请选择开户机构");
        activity.bankNameView.setVisibility(View.GONE);

        activity.innerRadio.setChecked(true);
        activity.outerRadio.setChecked(false);
    }
}
