/*
 * Updates the detail page with the available balance from a sub-account query reply. The shown
 * balance and branchName are reset to zero, and then balanceAvailable is taken from the
 * accountType "000" entry. branchName keeps the raw string that DonateConfirmClickListener
 * compares with the typed amount, and accountMoneyView shows the formatted value.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子账户余额查询更新界面。
 * 查询捐赠账户余额信息更新界面
 */
class SubAccountBalanceCallback implements JsonCallback {

  private final WelfareDonationDetailActivity detailActivity;

  /**
   * 构造方法。
   * @param detailActivity  活动对象
   */
  SubAccountBalanceCallback(WelfareDonationDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    // The shared lookup table is cleared on every reply, including a null one.
    CodeTables.lookup.clear();
    
    if (json != null) {
      System.out.println(json);
      // 处理子账户信息
      try {
        JSONArray infoArray = json.getJSONArray("iSubAccountInfos");
        // The reset runs only after iSubAccountInfos is read, so a reply without that array keeps
        // the previous balance and shows the parse-error toast.
        detailActivity.accountMoneyView.setText(MoneyFormatter.formatCurrency("0"));
        detailActivity.branchName = "0";
        for (int i = 0; i < infoArray.length(); i++) {
          // Only accountType "000" is used. If several entries match, the last one wins. If none
          // match, branchName stays at zero.
          if ("000".equals(infoArray.getJSONObject(i).getString("accountType"))) {
            detailActivity.accountMoneyView.setText(MoneyFormatter.formatCurrency(infoArray.getJSONObject(i).getString("balanceAvailable")));
            detailActivity.branchName = infoArray.getJSONObject(i).getString("balanceAvailable");
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        ToastUtils.showShortToast(detailActivity, "后台数据解析，请联系服务器客服！");
      }
    }
  }

}
