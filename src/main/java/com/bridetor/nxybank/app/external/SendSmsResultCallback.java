/*
 * Confirms a sent SMS code with a toast naming the session mobile number and shows the reply's
 * flowNo on the submit screen.
 */
package com.bridetor.nxybank.app.external;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.common.config.CodeTables;

class SendSmsResultCallback implements JsonCallback {
  final SendSmsClickListener callback;

  SendSmsResultCallback(SendSmsClickListener callback) {
    this.callback = callback;
  }

  @Override
  public void onJsonReceived(JSONObject ret) {
    if (ret != null) {
      ToastUtils.showAltToast(callback.activity,
        String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
      
      try {
        // A reply without flowNo throws here and is only printed, so the toast still shows and the
        // old flow number stays.
        callback.activity.flowNoText.setText(ret.getString(("flowNo")));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
