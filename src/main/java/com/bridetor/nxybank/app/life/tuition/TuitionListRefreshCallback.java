/*
 * Fills the tuition list from the first-page reply that TuitionListRefreshTask requested after
 * clearing items. Each iFeeRecord element becomes a map of eleven string keys; the maps are
 * collected in a local list, added with one addAll, and then the adapter is told to redraw. An
 * empty array also shows a short toast saying that no payment records were found. Unlike the
 * load-more path, this callback never changes pageIndex, which the refresh task already set to 0.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TuitionListRefreshCallback implements JsonCallback {
    /**
     * Gives access to the list activity whose items, adapter and listView this callback updates.
     */
    final TuitionListRefreshTask refreshTask;

    TuitionListRefreshCallback(TuitionListRefreshTask refreshtask) {
        refreshTask = refreshtask;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // A null reply leaves the list as the refresh task cleared it, shows no toast, and only
        // stops the loading indicators.
        if (json != null) {
            try {
                JSONArray dataArray = json.getJSONArray("iFeeRecord");
                if (dataArray.length() == 0) {
                    ToastUtils.showShortToast(refreshTask.activity, "对不起，没有查询到缴费记录！");
                }
                // Each record must carry all eleven keys. A missing key throws JSONException,
                // which leaves items untouched and skips notifyDataSetChanged below.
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
                refreshTask.activity.items.addAll(page);
                refreshTask.activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after success, after a caught JSONException and after a null reply, so the
        // pull-to-refresh and load-more indicators are stopped on each of those paths.
        refreshTask.activity.listView.stopRefresh();
        refreshTask.activity.listView.stopLoadMore();
    }
}
