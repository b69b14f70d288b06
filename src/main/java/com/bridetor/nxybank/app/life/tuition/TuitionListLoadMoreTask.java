/*
 * Requests the next page of tuition payment records when the list asks for more. It reads the pay
 * account and date range from the list activity's launch intent, sends them with the page window
 * to iosFeeChargeQuery.do, and hands the reply to TuitionListLoadMoreCallback.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.HttpRequestManager;
import com.common.callback.LoadListener;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class TuitionListLoadMoreTask implements LoadListener {
    final TuitionListActivity activity;

    TuitionListLoadMoreTask(TuitionListActivity topuplistactivity) {
        super();
        activity = topuplistactivity;
    }

    @Override
    public void onLoad() {
        // pageIndex is advanced before the request. TuitionListLoadMoreCallback steps it back when
        // the page comes back empty, unreadable or not at all.
        activity.pageIndex = activity.pageIndex + 1;
        ArrayList validParams = new ArrayList();
        validParams.add(new BasicNameValuePair("accountNo",
                activity.intent.getStringExtra("payAccount")));
        // String.valueOf turns a missing extra into the text null before the suffix is appended.
        validParams.add(new BasicNameValuePair("beginDate",
                (new StringBuilder(String.valueOf(activity.intent
                        .getStringExtra("beginDate")))).append("000000")
                        .toString()));
        validParams
                .add(new BasicNameValuePair("endDate",
                        (new StringBuilder(String.valueOf(activity.intent
                                .getStringExtra("endDate"))))
                                .append("235959").toString()));
        // Pages are 20 rows and positions count from 1. After a refresh pageIndex is 0, so the
        // first load more raises it to 1 and asks for rows 21 to 40.
        validParams.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(activity.pageIndex * 20 + 1)));
        validParams.add(new BasicNameValuePair("turnPageShowNum", "20"));
        validParams.add(new BasicNameValuePair("feeCode", "100091"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(activity, "iosFeeChargeQuery.do", validParams);
        requestManager.setResponseCallback(new TuitionListLoadMoreCallback(this));
    }
}
