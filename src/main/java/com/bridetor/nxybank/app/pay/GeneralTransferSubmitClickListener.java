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
        List localArrayList = new ArrayList();
        localArrayList.add(new BasicNameValuePair("recAccount", this.activity.payeeAccount));
        localArrayList.add(new BasicNameValuePair("recAccountName", this.activity.payeeName));
        localArrayList.add(new BasicNameValuePair("payAmount", this.activity.values[3]));
        localArrayList.add(new BasicNameValuePair("payAccount", this.activity.selectedAccountNo));
        localArrayList.add(new BasicNameValuePair("payRem", ""));
        localArrayList
                .add(new BasicNameValuePair("accountOpenBankName", this.activity.payerAccountName));
        localArrayList.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore
                .getSignedAccounts().get(CodeTables.count)).get("openBranch")));
        localArrayList.add(new BasicNameValuePair("payUse", ""));
        localArrayList.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore
                .getSignedAccounts().get(CodeTables.count)).get("registMedium")));
        localArrayList.add(new BasicNameValuePair("paybookFlag", "0"));
        localArrayList.add(new BasicNameValuePair("customerNameCN", CodeTables
                .getExtra("customerNameCN")));
        HttpRequestManager localHttpRequestManager = new HttpRequestManager();
        localHttpRequestManager.send(this.activity, "iosInnerTransferSubmit.do", localArrayList);
        localHttpRequestManager.setResponseCallback(new GeneralTransferSubmitCallback(this));
    }
}
