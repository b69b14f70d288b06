/*
 * Builds the form for the first payment step and posts it to iosFeeChargeStep1.do when its view is
 * tapped, with the reply going to a PaymentStepOneCallback. The fields come from three places: the
 * feeNo saved in CodeTables by FeeQueryClickListener, extras on the payment information screen's
 * intent, and the signed account at index CodeTables.count in AccountStore. That index must point
 * at an existing account, or the list lookup fails before anything is sent.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PaymentStepOneClickListener implements View.OnClickListener {

    final FiniteTVFeePaymentInformationActivity activity;

    PaymentStepOneClickListener(
            FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        List<NameValuePair> list = new ArrayList<NameValuePair>();
        // feeCode is the same fixed value the query sends. backup1 repeats the msgValue extra,
        // while backup2 to backup4 are always sent empty.
        list.add(new BasicNameValuePair("feeCode", "100080"));
        list.add(new BasicNameValuePair("feeNo", CodeTables
                .getExtra("feeNo")));
        list.add(new BasicNameValuePair("backup1", this.activity.intent
                .getStringExtra("msgValue")));
        list.add(new BasicNameValuePair("backup2", ""));
        list.add(new BasicNameValuePair("backup3", ""));
        list.add(new BasicNameValuePair("backup4", ""));
        list.add(new BasicNameValuePair("payAccount", this.activity.intent
                .getStringExtra("payUse")));
        // The account map is fetched here and fetched again for branchId and registMedium. All
        // three use the same index, so they read one account as long as CodeTables.count does not
        // change in between.
        Map account = (Map) AccountStore.getSignedAccounts().get(
                CodeTables.count);
        list.add(new BasicNameValuePair("customerName", account
                .get("accountName").toString().trim()));
        // The raw payAmount extra is passed through MoneyFormatter.formatAmount before sending,
        // while the other extras are sent as they are.
        list.add(new BasicNameValuePair("payAmount",
                MoneyFormatter
                        .formatAmount(this.activity.intent
                                .getStringExtra("payAmount"))));
        list.add(new BasicNameValuePair("currencyType", "CNY"));
        list.add(new BasicNameValuePair("msgDesc", this.activity.intent
                .getStringExtra("msgDesc")));
        list.add(new BasicNameValuePair("msgValue", this.activity.intent
                .getStringExtra("msgValue")));
        list.add(new BasicNameValuePair("branchId", (String) ((Map) AccountStore
                .getSignedAccounts().get(CodeTables.count))
                .get("openBranch")));
        list.add(new BasicNameValuePair("registMedium",
                (String) ((Map) AccountStore.getSignedAccounts()
                        .get(CodeTables.count)).get("registMedium")));
        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this.activity, "iosFeeChargeStep1.do",
                list);
        httpRequestManager.setResponseCallback(new PaymentStepOneCallback(
                this));
    }
}
