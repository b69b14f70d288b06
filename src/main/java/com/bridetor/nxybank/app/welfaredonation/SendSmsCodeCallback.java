/*
 * Handles the reply to the dynamic code request sent by SendSmsCodeClickListener. It shows a toast
 * naming the mobile number the code went to, then writes the reply's flowNo into the payment
 * page's flowNoLabel.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码回调处理器。
 * 显示发送成功流水号
 *
 */
class SendSmsCodeCallback implements JsonCallback {

  private final SendSmsCodeClickListener sendSmsCodeListener;

  /**
   * 构造方法。
   *
   * @param sendSmsCodeListener  外部对象
   */
  SendSmsCodeCallback(SendSmsCodeClickListener sendSmsCodeListener) {
    this.sendSmsCodeListener = sendSmsCodeListener;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    if (json != null) {
      try {
        // The number is the session_mobileNo extra, the same value the request sent as mobileNo.
        // The toast appears before flowNo is read, so a reply without flowNo still shows it.
        ToastUtils.showAltToast(sendSmsCodeListener.paymentActivity, String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));      
        sendSmsCodeListener.paymentActivity.flowNoLabel.setText(json.getString("flowNo"));

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

}
