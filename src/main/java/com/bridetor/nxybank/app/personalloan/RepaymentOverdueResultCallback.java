/*
 * Turns the overdue-records JSON response into row maps for the list in
 * RepaymentOverdueResultActivity, then updates that screen's adapter and record count.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RepaymentOverdueResultCallback implements JsonCallback {
  final RepaymentOverdueResultActivity activity;

  RepaymentOverdueResultCallback(RepaymentOverdueResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject result) {
    // The list is cleared first, so a null result shows zero rows and a failed parse never mixes
    // with rows from an earlier response.
    activity.dataList.clear();
    if (result != null) {
      try {
        JSONArray subData = result.getJSONArray("iLoanOverdue"); //逾期记录列表
        for (int i = 0; i < subData.length(); i++) {
          Map map = new HashMap();
          // Each record must carry all eight string fields. getString throws JSONException on a
          // missing key, which stops the loop, keeps the rows already added and shows a toast.
          map.put("paybackDate", subData.getJSONObject(i).getString("paybackDate"));
          map.put("owedAmount", subData.getJSONObject(i).getString("owedAmount"));
          map.put("owedCapitalAmount", subData.getJSONObject(i).getString("owedCapitalAmount"));
          map.put("penalAmount", subData.getJSONObject(i).getString("penalAmount"));
          map.put("owedInterest", subData.getJSONObject(i).getString("owedInterest"));
          map.put("owedPenalAmount", subData.getJSONObject(i).getString("owedPenalAmount"));
          map.put("paybackTerm", subData.getJSONObject(i).getString("paybackTerm"));
          map.put("cycleInterest", subData.getJSONObject(i).getString("cycleInterest"));
          activity.dataList.add(map);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
      }
    }

    // This runs on every path, including errors, so the list and the count always match dataList.
    // For example, three parsed records give the text 共3条记录.
    activity.adapter.notifyDataSetChanged();
    activity.loanRecordView.setText("共" + activity.dataList.size() + "条记录");
  }
}
