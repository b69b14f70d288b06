/*
 * Handles the reply to an SMS code request on the payment page: it shows a toast that the code was
 * sent and puts the reply's flowNo into flowNoLabel.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码回调处理器。
 * 显示发送流水号
 *
 */
class PaymentSmsCodeCallback implements JsonCallback {

  private final WelfareDonationPaymentActivity paymentActivity;

  /**
   * 构造方法。
   *
   * @param paymentActivity  外部对象
   */
  PaymentSmsCodeCallback(WelfareDonationPaymentActivity paymentActivity) {
    this.paymentActivity = paymentActivity;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    if (json != null) {
      try {
        // The toast comes before flowNo is read, so a reply without flowNo still shows it; the
        // JSONException is only logged.
        ToastUtils.showAltToast(paymentActivity, "验证码已发送至您的手机");
        paymentActivity.flowNoLabel.setText(json.getString("flowNo"));

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

}
