/*
 * Rebuilds resultList of RepaymentHistoryResultActivity from the iLoanPaybackHistory array, one
 * HashMap of string fields per repayment, then refreshes the adapter and the record count label.
 * The adapter is only notified, not replaced, so it must already be set on the activity before
 * this callback runs.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RepaymentHistoryResultCallback implements JsonCallback {
    final RepaymentHistoryResultActivity activity;

    RepaymentHistoryResultCallback(RepaymentHistoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        // Clearing first means a null reply still ends with an empty list, a refreshed view and a
        // count of zero.
        activity.resultList.clear();
        if(ret != null) {
            try {
                Map map;
                JSONArray subData = ret.getJSONArray("iLoanPaybackHistory");
                for(int i = 0; i < subData.length(); i++) {
                    map = new HashMap();
                    map.put("paybackDate",subData.getJSONObject(i).getString("paybackDate"));
                    map.put("paybackAccountNo",subData.getJSONObject(i).getString("paybackAccountNo"));
                    map.put("paybackType",subData.getJSONObject(i).getString("paybackType"));
                    map.put("loanBalance",subData.getJSONObject(i).getString("loanBalance"));
                    map.put("paybackAmount",subData.getJSONObject(i).getString("paybackAmount"));
                    map.put("paybackCapticalAmount",subData.getJSONObject(i).getString("paybackCapticalAmount"));
                    map.put("paybackInterest",subData.getJSONObject(i).getString("paybackInterest"));
                    map.put("paybackPenalAmount",subData.getJSONObject(i).getString("paybackPenalAmount"));
                    map.put("currencyType",subData.getJSONObject(i).getString("currencyType"));
                    map.put("loanTerm",subData.getJSONObject(i).getString("loanTerm"));
                    map.put("penalAmount",subData.getJSONObject(i).getString("penalAmount"));
                    map.put("cycleInterest",subData.getJSONObject(i).getString("cycleInterest"));
                    map.put("paybackTypeDesc",subData.getJSONObject(i).getString("paybackTypeDesc"));
                    // A row is added only after all thirteen keys are read; a missing key stops
                    // the loop, so rows parsed before it remain and are counted.
                    activity.resultList.add(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
        // These two steps run on every call, including a null reply or a parse failure.
        activity.adapter.notifyDataSetChanged();
        // The label wraps the row count, so three rows give "共3条记录".
        activity.recordView.setText("共" + activity.resultList.size() + "条记录");
    }
}
