package com.bridetor.nxybank.app.accoutinquiry;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class TradeDetailInquirySpinnerListener implements AdapterView.OnItemSelectedListener {
   final TradeDetailInquiryActivity activity;

    TradeDetailInquirySpinnerListener(TradeDetailInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions match CodeTables.history indexes because the items were built from
        // history in order. count is shared, so other screens see this choice.
        CodeTables.count = position;
        // Both sub-account lists are cleared here, and the spinner told so (it must not lay out a
        // row that is gone), before the sub-account request for the newly selected account is sent.
        activity.subAccountViews.clear();
        activity.subAccountNumbers.clear();
        if (activity.subAccountAdapter != null) activity.subAccountAdapter.notifyDataSetChanged();
        String cardNo = CodeTables.history.get(CodeTables.count).get("accountNo").toString();

        List data = new ArrayList();
        data.add(new BasicNameValuePair("accountNo", cardNo));
        HttpRequestManager manger = new HttpRequestManager();
        manger.send(activity, "iosAccountQuery.do", data);
        manger.setResponseCallback(new SubAccountCallback(this, cardNo));

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
