/*
 * Converts the repayment plan JSON response into row maps for RepaymentPlanResultActivity, then
 * refreshes that screen's list and record count.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RepaymentPlanResultDataCallback implements JsonCallback {
  final RepaymentPlanResultActivity activity;

  RepaymentPlanResultDataCallback(RepaymentPlanResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject result) {

    // The list is emptied first, so a null result shows zero rows and a failed parse never mixes
    // with rows from an earlier response.
    activity.dataList.clear();
    if (result != null) {
      try {
        JSONArray subData = result.getJSONArray("iLoanPaybakPlan"); //还款计划列表
        for (int i = 0; i < subData.length(); i++) {
          Map map = new HashMap();
          // Every row needs all eight string fields. A missing key throws JSONException, which
          // ends the loop, keeps the rows parsed so far and shows a toast.
          map.put("loanTerm", subData.getJSONObject(i).getString("loanTerm"));
          map.put("remainingCapitalAmount", subData.getJSONObject(i).getString("remainingCapitalAmount"));
          map.put("outstandingPaymentFlag", subData.getJSONObject(i).getString("outstandingPaymentFlag"));
          map.put("squaredFlag", subData.getJSONObject(i).getString("squaredFlag"));
          map.put("paybackDate", subData.getJSONObject(i).getString("paybackDate"));
          map.put("paybackAmount", subData.getJSONObject(i).getString("paybackAmount"));
          map.put("owedCapitalAmount", subData.getJSONObject(i).getString("owedCapitalAmount"));
          map.put("owedInterest", subData.getJSONObject(i).getString("owedInterest"));
          activity.dataList.add(map);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
      }
    }
    // This runs on every path, so the count text always matches dataList. For example, 12 rows
    // give 共12条记录.
    activity.adapter.notifyDataSetChanged();
    activity.recordCountView.setText("共" + activity.dataList.size() + "条记录");
  }
}
