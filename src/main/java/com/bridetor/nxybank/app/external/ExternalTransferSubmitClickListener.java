/*
 * Click handler that sends the transfer submit request. It refuses to go on when the launching
 * intent carries no payAccount. Otherwise it builds name-value parameters from the intent, the
 * signed account at index CodeTables.count and global CodeTables data. It then posts them to one
 * of two endpoints chosen by recBankType. The reply goes to ExternalTransferSubmitCallback, which
 * opens the submit screen.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ExternalTransferSubmitClickListener implements View.OnClickListener {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferSubmitClickListener(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        final Intent intent = activity.getIntent();
        // An empty or missing payAccount extra only shows a toast; no request object is created
        // and nothing is sent.
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("payAccount"))) {
            ToastUtils.showShortToast(activity, "数据没有请求成功请返回到上页再做操作");
        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // A new HttpRequestManager is created per click, so each send has its own response
            // callback.
            final HttpRequestManager request = new HttpRequestManager();
            // recBankType "3" uses iosExternalTransferSubmit.do with descriptive field names and
            // the activity's payAccount field as the payer account.
            if ("3".equals(intent.getStringExtra("recBankType"))) {
                // Amounts pass through MoneyFormatter.stripCommas before sending, in both
                // branches.
                params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
                params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
                params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
                params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
                params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
                params.add(new BasicNameValuePair("payAccount", activity.payAccount));
                params.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
                params.add(new BasicNameValuePair("channelFlag", "4"));
                params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
                params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
                params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
                params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
				params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
				// registMedium, like the two branch fields, comes from the signed account entry at
				// index CodeTables.count.
				params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
                request.send(activity, "iosExternalTransferSubmit.do", params);
            } else {
                // Other types use iosInterTransferSubmit.do with Pyr/Pye field names. Here the
                // payer account comes from the signed account entry, not the activity field, and
                // the payee bank number and name come from CodeTables.registry.
                params.add(new BasicNameValuePair("PyrNm", CodeTables.getExtra("customerNameCN")));
                params.add(new BasicNameValuePair("PyrAcctNb", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
                params.add(new BasicNameValuePair("PyeIbsNb", (String) CodeTables.registry.get("unionBankNo")));
                params.add(new BasicNameValuePair("PyeAcctNb", intent.getStringExtra("recAccount")));
                params.add(new BasicNameValuePair("PyeNm", intent.getStringExtra("recAccountName")));
                params.add(new BasicNameValuePair("TranAmt", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
                // Fee and the two code fields are forwarded from the intent as received.
                params.add(new BasicNameValuePair("Fee", intent.getStringExtra("chargeFee")));
                params.add(new BasicNameValuePair("BusiTypCd", intent.getStringExtra("busiTypCd")));
                params.add(new BasicNameValuePair("BusiClsCd", intent.getStringExtra("payUseCode")));
                params.add(new BasicNameValuePair("recAccBankName",(String) CodeTables.registry.get("bankName")));
                params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
                request.send(activity, "iosInterTransferSubmit.do", params);
            }
            AppLog.info("qgy", "params:" + params.toString());
            // The callback is attached after send returns, which relies on the reply being
            // delivered later rather than inside send.
            request.setResponseCallback(new ExternalTransferSubmitCallback(this));
        }
    }
}
