/*
 * Handles the reply to the donation submit request. Payee, amount, use and remark are copied from
 * the confirmation page's intent, and challenge, recAccountOpenBank and totalNo are added from the
 * server reply. The payment page is then opened with the combined bundle. A missing reply field
 * stops the move and shows a parse-error toast instead.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 捐赠回调。
 * 提交成功后携带回执数据跳转到支付页面
 */
class DetailOkSubmitCallback implements JsonCallback {

  private final DetailOkSubmitClickListener detailOkSubmitListener;

  /**
   * 构造方法。
   *
   * @param detailOkSubmitListener  对应的捐赠提交事件监听器
   */
  DetailOkSubmitCallback(DetailOkSubmitClickListener detailOkSubmitListener) {
    this.detailOkSubmitListener = detailOkSubmitListener;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    // A null reply does nothing: no toast and no navigation.
    if (json != null) {
      try { 

        Bundle bundle = new Bundle();
        // These values come from the intent that opened the confirmation page, so they match what
        // the user confirmed.
        Intent intent = detailOkSubmitListener.detailOkActivity.getIntent();
        bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
        bundle.putString("recAccount", intent.getStringExtra("recAccount"));
        bundle.putString("payAmount", intent.getStringExtra("payAmount"));
        bundle.putString("payUse", intent.getStringExtra("payUse"));
        bundle.putString("payRem", intent.getStringExtra("payRem"));
        // json.getString throws JSONException when a key is absent, so all three server fields
        // must be present before startActivityWithBundle is reached.
        bundle.putString("challenge", json.getString("challenge"));
        bundle.putString("recAccountOpenBank", json.getString("recAccountOpenBank"));
        bundle.putString("totalNo", json.getString("totalNo"));
        ActivityRouter.startActivityWithBundle(detailOkSubmitListener.detailOkActivity, WelfareDonationPaymentActivity.class, bundle);

      } catch (JSONException e) {
        e.printStackTrace();
        ToastUtils.showShortToast(detailOkSubmitListener.detailOkActivity, "后台数据解析，请联系服务器客服！");
      }
    }
  }

}
