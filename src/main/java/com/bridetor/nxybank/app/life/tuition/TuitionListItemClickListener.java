/*
 * Reacts to a tap on a tuition list row by requesting that order's detail with its orderFlowNo,
 * and lets FeeDetailCallback open the detail screen.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.HttpRequestManager;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class TuitionListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TuitionListActivity listActivity;

    TuitionListItemClickListener(TuitionListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ArrayList params = new ArrayList();
        // Row positions run one ahead of items, so position 1 reads items.get(0) and position 0
        // would index -1 and throw.
        params.add(new BasicNameValuePair("orderFlowNo",
                (String) ((Map) listActivity.items.get(position - 1)).get("orderFlowNo")));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(listActivity, "iosFeeChargeDetail.do", params);
        requestManager.setResponseCallback(new FeeDetailCallback(this));
    }
}
