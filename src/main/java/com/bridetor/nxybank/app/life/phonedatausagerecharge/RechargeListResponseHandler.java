/*
 * Turns a page of recharge history from the server into row maps for the history list, then
 * settles the pull-to-refresh list. Page 0 replaces the rows and later pages append to them; the
 * refresh and load-more listeners set pageIndex beforehand. Each entry of "iFlowReCharge" becomes
 * one map of eight strings, with "flowNumber" stored under "limit", as ListItemClickListener
 * expects.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.util.Log;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RechargeListResponseHandler implements JsonCallback {
    final PhoneDataUsageRechargeListActivity activity;

    RechargeListResponseHandler(PhoneDataUsageRechargeListActivity phoneDataUsageRechargeListActivity) {
        this.activity = phoneDataUsageRechargeListActivity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        Log.d("TAG", "---ret-L136---  " + json);
        if (json != null) {
            try {
                JSONArray iFlowReCharge = json.getJSONArray("iFlowReCharge");
                Log.d("TAG", "---ret-L142---  " + iFlowReCharge.length());
                // This check comes before the page-0 clear. A refresh with existing rows and an
                // empty reply shows the no-more toast here and then, after the clear below, the
                // no-records toast as well.
                if (activity.items.size() != 0 && iFlowReCharge.length() == 0) {
                    ToastUtils.showShortToast(activity, "没有更多信息");
                }
                if (activity.pageIndex == 0) {
                    activity.items.clear();
                }
                int i = 0;
                while (i < iFlowReCharge.length()) {
                    Map<String, String> details = new HashMap<>();
                    String companyName = iFlowReCharge.getJSONObject(i).getString("companyName");
                    details.put("companyName", companyName);
                    String limit = iFlowReCharge.getJSONObject(i).getString("flowNumber");
                    details.put("limit", limit);
                    String orderFlowNo = iFlowReCharge.getJSONObject(i).getString("orderFlowNo");
                    details.put("orderFlowNo", orderFlowNo);
                    String orderState = iFlowReCharge.getJSONObject(i).getString("orderState");
                    details.put("orderState", orderState);
                    String orderSubmitTime = iFlowReCharge.getJSONObject(i).getString("orderSubmitTime");
                    details.put("orderSubmitTime", orderSubmitTime);
                    String payAccount = iFlowReCharge.getJSONObject(i).getString("payAccount");
                    details.put("payAccount", payAccount);
                    String phone = iFlowReCharge.getJSONObject(i).getString("phone");
                    details.put("phone", phone);
                    String price = iFlowReCharge.getJSONObject(i).getString("price");
                    details.put("price", price);
                    activity.items.add(details);
                    i++;
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException ex) {
                ex.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据有误，请联系服务器客服！");
            }
        }
        // This runs even for a null reply or a parse failure. With no rows, only the refresh
        // indicator is stopped and pull-load stays as it was; otherwise load-more is enabled and
        // both indicators stop.
        if (activity.items.size() == 0) {
            ToastUtils.showShortToast(activity, "对不起，没有查询到充值记录");
            activity.listView.stopRefresh();
            return;
        }
        activity.listView.setPullLoadEnable(true);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
