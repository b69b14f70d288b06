/*
 * Parses a next-page reply of the tuition payment query and appends its records to the list
 * activity's items. Each element of the iFeeRecord array becomes a map of eleven string keys. The
 * whole page is built in a local list first and added in one addAll, so a parse failure part-way
 * adds nothing. pageIndex, which TuitionListLoadMoreTask raised before sending, is lowered by one
 * when the reply is null, empty or fails to parse, so the next load asks for the same page again.
 * Both loading indicators of the list view are stopped on every path that returns normally.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TuitionListLoadMoreCallback implements JsonCallback {
    /**
     * Gives access to the list activity whose items, adapter, pageIndex and listView this callback
     * updates.
     */
    final TuitionListLoadMoreTask loadMoreTask;

    TuitionListLoadMoreCallback(TuitionListLoadMoreTask topuplistloadmoretask) {
        loadMoreTask = topuplistloadmoretask;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // A null reply steps pageIndex back as an empty page does.
        if (json != null) {
            try {
                JSONArray dataArray = json.getJSONArray("iFeeRecord");
                // An empty page still runs the loop and addAll below with nothing in them, and
                // still calls notifyDataSetChanged.
                if (dataArray.length() == 0) {
                    loadMoreTask.activity.pageIndex = loadMoreTask.activity.pageIndex - 1;
                }
                // Each record must carry all eleven keys. A missing one throws, leaving items
                // untouched and stepping pageIndex back.
                List<Map<String, String>> page = new ArrayList<Map<String, String>>();
                for (int i = 0; i < dataArray.length(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("orderFlowNo", dataArray.getJSONObject(i).getString(
                            "orderFlowNo"));
                    map.put("accountNo", dataArray.getJSONObject(i).getString(
                            "accountNo"));
                    map.put("orderSubmitTime", dataArray.getJSONObject(i)
                            .getString("orderSubmitTime"));
                    map.put("currencyType", dataArray.getJSONObject(i).getString(
                            "currencyType"));
                    map.put("amount", dataArray.getJSONObject(i).getString(
                            "amount"));
                    map.put("fee", dataArray.getJSONObject(i).getString("fee"));
                    map.put("branchId", dataArray.getJSONObject(i).getString(
                            "branchId"));
                    map.put("feeCode", dataArray.getJSONObject(i).getString(
                            "feeCode"));
                    map.put("feeNo", dataArray.getJSONObject(i).getString(
                            "feeNo"));
                    map.put("orderState", dataArray.getJSONObject(i).getString(
                            "orderState"));
                    map.put("remark", dataArray.getJSONObject(i).getString(
                            "remark"));
                    page.add(map);
                }
                loadMoreTask.activity.items.addAll(page);
                loadMoreTask.activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                // pageIndex is also lowered when iFeeRecord itself is absent, since getJSONArray
                // throws in that case too.
                loadMoreTask.activity.pageIndex = loadMoreTask.activity.pageIndex - 1;
            }
        } else {
            loadMoreTask.activity.pageIndex = loadMoreTask.activity.pageIndex - 1;
        }
        loadMoreTask.activity.listView.stopRefresh();
        loadMoreTask.activity.listView.stopLoadMore();
    }
}
