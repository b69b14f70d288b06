/*
 * Restarts the tuition list from its first page. It clears the items, resets pageIndex to 0 and
 * redraws the empty list. It then sends the same query as the load-more task for the first 20
 * rows, with the reply going to TuitionListRefreshCallback.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.HttpRequestManager;
import com.common.callback.RefreshListener;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class TuitionListRefreshTask implements RefreshListener {
    final TuitionListActivity activity;

    TuitionListRefreshTask(TuitionListActivity topuplistactivity) {
        activity = topuplistactivity;
    }

    @Override
    public void onRefresh() {
        // Clearing before the request is what lets the callback simply append; without it a
        // refresh would add the first page after the old rows.
        activity.items.clear();
        activity.pageIndex = 0;
        activity.adapter.notifyDataSetChanged();
        ArrayList validParams = new ArrayList();
        validParams
                .add(new BasicNameValuePair("accountNo", activity.intent.getStringExtra("payAccount")));
        validParams.add(new BasicNameValuePair("beginDate", (new StringBuilder(String
                .valueOf(activity.intent.getStringExtra("beginDate")))).append(
                "000000").toString()));
        validParams.add(new BasicNameValuePair("endDate", (new StringBuilder(String
                .valueOf(activity.intent.getStringExtra("endDate")))).append(
                "235959").toString()));
        // With pageIndex just set to 0, this is always 0 * 20 + 1 = 1.
        validParams.add(new BasicNameValuePair("turnPageBeginPos", String
                .valueOf(activity.pageIndex * 20 + 1)));
        validParams.add(new BasicNameValuePair("turnPageShowNum", "20"));
        validParams.add(new BasicNameValuePair("feeCode", "100091"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(activity, "iosFeeChargeQuery.do", validParams);
        requestManager.setResponseCallback(new TuitionListRefreshCallback(this));
    }
}
