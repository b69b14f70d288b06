/*
 * Builds the list screen's data from a sub-account reply. Each entry with accountType "004" and
 * savePeriod "Z7" becomes a SubAccount holding account number, balance, rate and both dates,
 * collected into a fresh params list. When at least one was collected, a new ZhouZhouLeAdapter is
 * attached to the activity's listView; otherwise a toast reports that there are none. A null reply
 * does nothing.
 */
package com.bridetor.nxybank.app.financing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class ZhouZhouLeAccountsCallback implements JsonCallback {
   final FinancingZhouZhouLeQueryListActivity activity;

   ZhouZhouLeAccountsCallback(final FinancingZhouZhouLeQueryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onJsonReceived(final JSONObject json) {
      if (json != null) {
         try {
            final JSONArray arr = json.getJSONArray("iSubAccountInfos");
            // params is replaced before the loop, so items from an earlier reply are dropped. If
            // getJSONArray throws first, params keeps its previous value for the size check below.
            this.activity.params = new ArrayList<SubAccount>();
            for (int i = 0; i < arr.length(); i++) {
               if ("004".equals(arr.getJSONObject(i).getString("accountType"))) {// 周周乐账号"004"
                  if ("Z7".equals(arr.getJSONObject(i).getString("savePeriod"))) {
                     final SubAccount account = new SubAccount();
                     account.setAccountNo(arr.getJSONObject(i).getString("accountNo"));
                     account.setBalance(arr.getJSONObject(i).getString("balance"));
                     account.setInterestRate(arr.getJSONObject(i).getString("interestRate"));
                     account.setInterestBeginDate(arr.getJSONObject(i).getString("interestBeginDate"));
                     account.setInterestEndDate(arr.getJSONObject(i).getString("interestEndDate"));
                     this.activity.params.add(account);
                  }
               }
            }
         } catch (final JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.activity, "后台数据解析，请联系服务器客服！");
         }
         // This check also runs after a parse error, so entries collected before the failure are
         // still listed.
         if (this.activity.params.size() > 0) {
            this.activity.adapter = new ZhouZhouLeAdapter(this.activity, this.activity.params);
            this.activity.listView.setAdapter(this.activity.adapter);
         } else {
            ToastUtils.showAltToast(this.activity, "该账户没有周周乐账号！");
         }
      }
   }
}
