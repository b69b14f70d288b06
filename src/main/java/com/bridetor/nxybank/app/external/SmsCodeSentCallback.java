/*
 * For a non-null reply, shows a fixed "code sent" toast and copies the reply's flowNo into the
 * submit screen's flow number field.
 */
package com.bridetor.nxybank.app.external;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class SmsCodeSentCallback implements JsonCallback {
  final ExternalTransferSubmitActivity activity;

  SmsCodeSentCallback(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject ret) {
    if (ret != null) {
      ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
      try {
        // A missing flowNo is caught and printed, leaving the field's previous text.
        activity.flowNoText.setText(ret.getString("flowNo"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
