/*
 * Submits the reviewed transfer from the inquiry page. It mixes values from the launching intent
 * (amount, payee, urgency, use, remark) with shared CodeTables state: the chosen bank, the union
 * bank number, the customer name and the paying account picked by index. It posts these to the
 * transfer submit endpoint. AgriculturalSubmitQueryCallback reads the same sources again when the
 * reply arrives to build the submit page's bundle.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgriculturalInquiryConfirmClickListener implements View.OnClickListener {

    final AgriculturalInquiryActivity activity;

    AgriculturalInquiryConfirmClickListener(AgriculturalInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        Intent intent = activity.getIntent();
        List<NameValuePair> requestList2 = new ArrayList<>();

        // The intent holds the amount as typed on the form; here it goes through
        // MoneyFormatter.stripCommas, while the later submit bundle keeps the unstripped text.
        requestList2.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
        requestList2.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
        requestList2.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
        requestList2.add(new BasicNameValuePair("recAccountOpenBank", (String) CodeTables.registry.get("bankName")));
        requestList2.add(new BasicNameValuePair("unionBankNo", (String) CodeTables.registry.get("unionBankNo")));
        // CodeTables.count is the index AgriculturalPageChangeListener sets when a card is
        // selected, so the paying account follows the selected card; history must hold a Map at
        // that index.
        requestList2.add(new BasicNameValuePair("payAccount", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountNo")));
        requestList2.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
        // channelFlag is the fixed value 4 for this flow, and the submit bundle repeats it.
        requestList2.add(new BasicNameValuePair("channelFlag", "4"));
        requestList2.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
        requestList2.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("branchName")));
        requestList2.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch")));
        requestList2.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
        requestList2.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
        requestList2.add(new BasicNameValuePair("registMedium", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("registMedium")));


        HttpRequestManager manager2 = new HttpRequestManager();
        manager2.send(activity, "iosExternalTransferSubmit.do", requestList2);
        manager2.setResponseCallback(new AgriculturalSubmitQueryCallback(this));

    }

}
