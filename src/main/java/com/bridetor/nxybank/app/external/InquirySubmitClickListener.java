/*
 * On click, builds a form-parameter list from the activity's intent extras and the signed account
 * at index CodeTables.count, and posts it to one of two endpoints chosen by recBankType. The "3"
 * branch sends external-transfer fields to iosExternalTransferSubmit.do; any other value sends
 * differently named fields to iosInterTransferSubmit.do. The reply goes to SubmitResultCallback,
 * which reads the same intent again, so both classes depend on the same extra names.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

class InquirySubmitClickListener implements View.OnClickListener {
    final ExternalTransferInquiryActivity activity;

    //确认提交
    InquirySubmitClickListener(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent's payAccount extra only gates the request: if it is empty or missing, a toast
        // is shown and nothing is sent. The "3" branch sends activity.payAccount rather than this
        // extra.
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("payAccount"))) {
            ToastUtils.showShortToast(activity, "数据没有请求成功请返回到上页再做操作");

        } else {
            Intent intent = activity.getIntent();
            // Each click builds its own parameter list and HttpRequestManager.
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            HttpRequestManager httpReq = new HttpRequestManager();
            if ("3".equals(intent.getStringExtra("recBankType"))) {
                // The amount goes through MoneyFormatter.stripCommas before sending, while
                // SubmitResultCallback passes the raw intent payAmount on to the next screen.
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
                // registMedium is sent only in this branch.
                params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
                httpReq.send(activity, "iosExternalTransferSubmit.do", params);


            } else {
                //跨行转账
                params.add(new BasicNameValuePair("PyrNm", CodeTables.getExtra("customerNameCN")));
                params.add(new BasicNameValuePair("PyrAcctNb", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
                // In this branch the payee bank number and bank name come from
                // CodeTables.registry, not from the intent. Fee is the intent's chargeFee extra.
                params.add(new BasicNameValuePair("PyeIbsNb", (String) CodeTables.registry.get("unionBankNo")));

                params.add(new BasicNameValuePair("PyeAcctNb", intent.getStringExtra("recAccount")));
                params.add(new BasicNameValuePair("PyeNm", intent.getStringExtra("recAccountName")));
                params.add(new BasicNameValuePair("TranAmt", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
                params.add(new BasicNameValuePair("Fee", intent.getStringExtra("chargeFee")));
                params.add(new BasicNameValuePair("BusiTypCd", intent.getStringExtra("busiTypCd")));
                params.add(new BasicNameValuePair("BusiClsCd", intent.getStringExtra("payUseCode")));
                params.add(new BasicNameValuePair("recAccBankName", (String) CodeTables.registry.get("bankName")));
                params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
                httpReq.send(activity, "iosInterTransferSubmit.do", params);
            }


            AppLog.info("qgy", "params:" + params.toString());
            // SubmitResultCallback gets this listener so it can reach the activity and its intent.
            httpReq.setResponseCallback(new SubmitResultCallback(this));
        }
    }

}
