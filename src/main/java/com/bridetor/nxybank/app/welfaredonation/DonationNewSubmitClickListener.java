/*
 * On click, builds the form for an inner transfer sent to iosInnerTransferSubmit.do. Recipient
 * details, amount, purpose and remark come from the newer detail activity's intent, payer account
 * details come from one signed account entry, and the customer name comes from CodeTables. The
 * response goes to a DonationNewTransferCallback.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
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

class DonationNewSubmitClickListener implements View.OnClickListener {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewSubmitClickListener(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = activity.getIntent();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
        params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
        params.add(new BasicNameValuePair("payAmount",
                MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
        params.add(new BasicNameValuePair("recAccountOpenBank", "本行"));
        // Four fields read the same entry, getSignedAccounts().get(CodeTables.count), cast to a
        // Map; a value there that is not a String makes its cast throw.
        params.add(new BasicNameValuePair("payAccount",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
        params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
        params.add(new BasicNameValuePair("accountOpenBankName",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
        params.add(new BasicNameValuePair("accountOpenBank",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
        params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
        params.add(new BasicNameValuePair("registMedium",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
        // paybookFlag and recAccountOpenBank are fixed values, not read from the intent.
        params.add(new BasicNameValuePair("paybookFlag", "0"));
        params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));

        HttpRequestManager manager = new HttpRequestManager();
        manager.send(activity, "iosInnerTransferSubmit.do", params);
        // The callback receives this listener, through which it reaches the activity to build the
        // next screen.
        manager.setResponseCallback(new DonationNewTransferCallback(this));
    }
}
