/*
 * Sends the inner-transfer submit request when the view is clicked. It builds form parameters from
 * the inquiry screen's intent extras, the activity's paying account and the signed-account entry
 * that CodeTables.count selects. It posts them to "iosInnerTransferSubmit.do" and hands the
 * response to SubmitResponseCallback.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SubmitTransferClickListener implements View.OnClickListener {
    final InnerTransferInquiryActivity activity;

    SubmitTransferClickListener(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent _incomingIntent = this.activity.getIntent();
        final List<NameValuePair> _reqParams = new ArrayList<NameValuePair>();
        // These values come from the extras that TransferConfirmClickListener placed in the intent
        // that opened the inquiry screen.
        _reqParams.add(new BasicNameValuePair("recAccount", _incomingIntent
                .getStringExtra("recAccount")));
        _reqParams.add(new BasicNameValuePair("recAccountName",
                _incomingIntent.getStringExtra("recAccountName")));
        // stripCommas removes comma separators, so "1,234.50" would be sent as "1234.50".
        _reqParams.add(new BasicNameValuePair("payAmount", MoneyFormatter
                .stripCommas(_incomingIntent.getStringExtra("payAmount"))));
        // CodeTables.count is the page last selected in AdvertPageChangeListener and must be a
        // valid index into the signed-account list. The same entry supplies both openBranch values
        // and the branch name.
        _reqParams.add(new BasicNameValuePair("recAccountOpenBank",
                AccountStore.getSignedAccounts().get(CodeTables.count)
                        .get("openBranch")));
        _reqParams.add(new BasicNameValuePair("payAccount",
                this.activity.payAccount));
        _reqParams.add(new BasicNameValuePair("payRem", _incomingIntent.getStringExtra("payRem")));
        _reqParams.add(new BasicNameValuePair("accountOpenBankName",
                AccountStore.getSignedAccounts().get(CodeTables.count)
                        .get("branchName")));
        _reqParams.add(new BasicNameValuePair("accountOpenBank",
                AccountStore.getSignedAccounts().get(CodeTables.count)
                        .get("openBranch")));
        _reqParams.add(new BasicNameValuePair("payUse", _incomingIntent.getStringExtra("payUse")));
        _reqParams.add(new BasicNameValuePair("registMedium",
                AccountStore.getSignedAccounts().get(CodeTables.count)
                        .get("registMedium")));
        // paybookFlag is always "0" in this request.
        _reqParams.add(new BasicNameValuePair("paybookFlag", "0"));
        // customerNameCN is read from the shared CodeTables extras rather than from the intent.
        _reqParams.add(new BasicNameValuePair("customerNameCN", CodeTables
                .getExtra("customerNameCN")));
        final HttpRequestManager _httpClient = new HttpRequestManager();
        _httpClient.send(this.activity, "iosInnerTransferSubmit.do", _reqParams);
        _httpClient.setResponseCallback(new SubmitResponseCallback(this));
    }

}
