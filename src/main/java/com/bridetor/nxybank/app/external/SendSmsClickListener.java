/*
 * Requests an SMS dynamic code for the external transfer. The click starts the button countdown,
 * then gathers the payer from the intent and from the signed account at index CodeTables.count. It
 * adds the payee, purpose and remark from the intent plus the session mobile number, and posts
 * everything to iosSendMessageCode.do. SendSmsResultCallback handles the reply.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

class SendSmsClickListener implements CodeClickListener {
  final ExternalTransferSubmitActivity activity;

  SendSmsClickListener(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The countdown starts before any parameter is read, whatever the request's outcome.
    activity.getCodeButton.startCountdown();
    Intent intent = activity.getIntent();

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    // The intent must carry extras and the signed account list must hold a map at
    // CodeTables.count, since both are dereferenced without checks.
    params.add(new BasicNameValuePair("payAccount", intent.getExtras().getString("payAccount")));
    params.add(new BasicNameValuePair("payAccountName", (String) ((Map<?, ?>) AccountStore.getSignedAccounts()
      .get(CodeTables.count)).get("accountName")));
    params.add(new BasicNameValuePair("payAmount", intent.getExtras().getString("payAmount")));
    params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
    params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
    params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
    params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
    params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
    params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map<?, ?>) AccountStore.getSignedAccounts()
      .get(CodeTables.count)).get("openBranch")));
    params.add(new BasicNameValuePair("tranType", "0"));

    HttpRequestManager request = new HttpRequestManager();
    request.send(activity, "iosSendMessageCode.do", params);
    request.setResponseCallback(new SendSmsResultCallback(this));
  }
}
