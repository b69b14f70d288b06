/*
 * Switches the open-bank inquiry form between its two modes when a tab is picked. The left tab
 * shows the bank, province and city pickers, and any other status hides them.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.callback.TabBarClickListener;

class InquiryTabStatusCallback implements TabBarClickListener {

    final InquiryOpenBankActivity owner;

    InquiryTabStatusCallback(InquiryOpenBankActivity activity) {
        owner = activity;
    }

    @Override
    public void onTabSelected(String status) {
        // Hiding the pickers matches BankQueryClickListener, which checks them only on the left
        // tab.
        if ("left".equals(status)) {
            owner.listNameView.setText("\u8bf7\u60a8\u9009\u62e9");
            owner.bankNameSpinner.setVisibility(View.VISIBLE);
            owner.provinceSpinner.setVisibility(View.VISIBLE);
            owner.citySpinner.setVisibility(View.VISIBLE);
        } else {
            owner.listNameView.setText("\u8bf7\u60a8\u8f93\u5165");
            owner.bankNameSpinner.setVisibility(View.GONE);
            owner.provinceSpinner.setVisibility(View.GONE);
            owner.citySpinner.setVisibility(View.GONE);
        }

    }
}
