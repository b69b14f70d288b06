/*
 * Switches the bank inquiry screen between its two search modes when a tab is picked. Tag "left"
 * selects the bank-name keyword search: text input, the bank, province and city rows shown, and
 * selectedTab set to 0. Any other tag selects the union bank number search: numeric input, those
 * rows hidden, and selectedTab set to 1. BankQueryClickListener reads selectedTab to decide which
 * request to send.
 */
package com.bridetor.nxybank.app.payee;

import android.text.InputType;
import android.view.View;

import com.common.callback.TabBarClickListener;

class BankModeChangeListener implements TabBarClickListener {
    final PayeeBankInqueryActivity activity;

    BankModeChangeListener(PayeeBankInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(String tag) {
        if ("left".equals(tag)) {
            // 按行名查询
            activity.markEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.markEdit.setHint("请输入行名关键字");
            activity.selectedTab = 0;

            activity.payeeListNameView.setText("请您选择");


            activity.bankNameRow.setVisibility(View.VISIBLE);
            activity.provinceRow.setVisibility(View.VISIBLE);
            activity.cityRow.setVisibility(View.VISIBLE);
        } else {
            // A null tag also lands here, because the check calls equals on the literal "left"
            // rather than on the tag.
            activity.selectedTab = 1;
            activity.markEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.markEdit.setHint("联行号");
            activity.payeeListNameView.setText("请您输入");


            activity.bankNameRow.setVisibility(View.GONE);
            activity.provinceRow.setVisibility(View.GONE);
            activity.cityRow.setVisibility(View.GONE);
        }
    }
}
