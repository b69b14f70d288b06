/*
 * Switches the payee form to the outer option. It resets and shows the bank label, checks the
 * outer radio and unchecks the inner one.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

class ShowBankClickListener implements View.OnClickListener {
    final PayeeAddActivity activity;

    ShowBankClickListener(PayeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示行名
        activity.bankNameView.setText("请选择开户机构");
        activity.bankNameView.setVisibility(View.VISIBLE);

        activity.outerRadio.setChecked(true);
        activity.innerRadio.setChecked(false);
    }
}
