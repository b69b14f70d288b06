/*
 * Sends the transfer submit request for a scanned payment when the view is clicked. Payee, amount,
 * paying account and name come from GeneralActivityScanResultFaceToFace. The opening branch and
 * registMedium come from the signed account at index CodeTables.count, and customerNameCN comes
 * from the CodeTables extras. The request goes to iosInnerTransferSubmit.do, and
 * GeneralTransferSubmitCallback handles the reply.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

class GeneralTransferSubmitClickListener implements View.OnClickListener {
    final GeneralActivityScanResultFaceToFace activity;

    GeneralTransferSubmitClickListener(
            GeneralActivityScanResultFaceToFace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("recAccount", this.activity.payeeAccount));
        params.add(new BasicNameValuePair("recAccountName", this.activity.payeeName));
        // values[3] is sent as the amount, and GeneralTransferSubmitCallback forwards the same
        // entry.
        params.add(new BasicNameValuePair("payAmount", this.activity.values[3]));
        params.add(new BasicNameValuePair("payAccount", this.activity.selectedAccountNo));
        params.add(new BasicNameValuePair("payRem", ""));
        params
                .add(new BasicNameValuePair("accountOpenBankName", this.activity.payerAccountName));
        // CodeTables.count must be a valid index into the signed account list, or get throws.
        // FaceToFaceMainClickListener sets it to 0 when exactly one signed account exists.
        params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore
                .getSignedAccounts().get(CodeTables.count)).get("openBranch")));
        params.add(new BasicNameValuePair("payUse", ""));
        params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore
                .getSignedAccounts().get(CodeTables.count)).get("registMedium")));
        params.add(new BasicNameValuePair("paybookFlag", "0"));
        params.add(new BasicNameValuePair("customerNameCN", CodeTables
                .getExtra("customerNameCN")));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(this.activity, "iosInnerTransferSubmit.do", params);
        // The callback is created with this listener so it can reach the same activity's fields
        // when the reply arrives.
        requestManager.setResponseCallback(new GeneralTransferSubmitCallback(this));
    }
}
