/*
 * Validates the bank-branch search form of InquiryOpenBankActivity and sends one of two search
 * requests, whose reply BankQueryResponseHandler handles. On the left tab, the bank, province and
 * city pickers must all be chosen, and the keyword is sent as a bank name. On the other tab, the
 * keyword is sent as a union bank number.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

class BankQueryClickListener implements View.OnClickListener {

    final InquiryOpenBankActivity owner;

    BankQueryClickListener(InquiryOpenBankActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {

        // The pickers are checked in the order bank, province, city. The first one without a
        // choice shows its toast and ends the click.
        if ("left".equals(owner.tabBar.getTabStatus())) {
            if (!owner.bankNameSpinner.getSelected()) {
                ToastUtils.showShortToast(owner, "\u8bf7\u5148\u9009\u62e9\u94f6\u884c");
                return;
            }

            if (!owner.provinceSpinner.getSelected()) {
                ToastUtils.showShortToast(owner, "\u8bf7\u5148\u9009\u62e9\u7701\u4efd");
                return;
            }

            if (!owner.citySpinner.getSelected()) {
                ToastUtils.showShortToast(owner, "\u8bf7\u5148\u9009\u62e9\u57ce\u5e02");
                return;
            }

        }

        // The keyword field is required on both tabs.
        if ("".equals(owner.payeeIbsNbInput.getText().toString())) {
            ToastUtils.showShortToast(owner, "\u8bf7\u8f93\u5165\u884c\u540d\u5173\u952e\u5b57");
            return;
        }

        List<NameValuePair> queryMap = new ArrayList();
        if ("left".equals(owner.tabBar.getTabStatus())) {
            // Province and bank codes are looked up in resource arrays by the pickers' selected
            // positions, so each array must line up with its picker's item order.
            String[] provinceCodes = owner.getResources().getStringArray(IdRes.provinceCode);
            String[] bankCodes = owner.getResources().getStringArray(IdRes.bankCode);
            queryMap.add(new BasicNameValuePair("provinceCode", provinceCodes[owner.provinceSpinner.getSeletedItem()]));
            queryMap.add(new BasicNameValuePair("bankType", bankCodes[owner.bankNameSpinner.getSeletedItem()]));

            // The city code comes from branchNames, which CityQueryResponseHandler fills in step
            // with the city picker's items.
            queryMap.add(new BasicNameValuePair("cityCode", owner.branchNames.get(owner.citySpinner.getSeletedItem())));

            queryMap.add(new BasicNameValuePair("bankName", owner.payeeIbsNbInput.getText().toString()));
        } else {
            queryMap.add(new BasicNameValuePair("unionBankNo", owner.payeeIbsNbInput.getText().toString()));

        }
        HttpRequestManager httpRequestManager = new HttpRequestManager();
        if ("left".equals(owner.tabBar.getTabStatus())) {

            httpRequestManager.send(owner, "iosBankQuery.do", queryMap);
        } else {

            httpRequestManager.send(owner, "iosBankQueryByUnionNo.do", queryMap);
        }

        // The handler keeps this listener so that it can reach the activity's result lists.
        httpRequestManager.setResponseCallback(new BankQueryResponseHandler(this));

    }

}
