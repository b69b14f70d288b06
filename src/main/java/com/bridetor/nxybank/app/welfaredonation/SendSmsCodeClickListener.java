/*
 * Requests a dynamic SMS code for the pending donation when the get-code button is clicked. It
 * starts the button's countdown first. It then posts payer details from the signed account at
 * CodeTables.count, payee, amount, remark and use from the payment page's intent, and the session
 * mobile number. SendSmsCodeCallback handles the reply.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发送短信验证码。
 * 点击获取验证码事件处理器。
 *
 */
class SendSmsCodeClickListener implements CodeClickListener {

  /**
   * Package-private so SendSmsCodeCallback can reach the payment page and its flowNoLabel.
   */
  final WelfareDonationPaymentActivity paymentActivity;

  /**
   * 构造方法。
   *
   * @param paymentActivity  外部对象
   */
  SendSmsCodeClickListener(WelfareDonationPaymentActivity paymentActivity) {
    this.paymentActivity = paymentActivity;
  }

  @Override
  public void onClick(View v) {
    // The countdown starts before any parameter is built, so it is already running if a lookup
    // below throws or the request fails.
    paymentActivity.getCodeButton.startCountDown();

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
    // The account name and opening branch come from the signed accounts at CodeTables.count. They
    // must match the account that PaymentSubmitClickListener later pays from.
    params.add(new BasicNameValuePair("payAccountName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName")));
    // getExtras().getString and getStringExtra read the same intent extras, so payAmount matches
    // what the payment request sends.
    params.add(new BasicNameValuePair("payAmount", paymentActivity.intent.getExtras().getString("payAmount")));
    params.add(new BasicNameValuePair("recAccount", paymentActivity.intent.getStringExtra("recAccount")));
    params.add(new BasicNameValuePair("recAccountName", paymentActivity.intent.getStringExtra("recAccountName")));
    params.add(new BasicNameValuePair("payRem", paymentActivity.intent.getStringExtra("payRem")));
    params.add(new BasicNameValuePair("payUse", paymentActivity.intent.getStringExtra("payUse")));
    params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
    params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
    params.add(new BasicNameValuePair("tranType", "0"));
    
    HttpRequestManager request = new HttpRequestManager();
    request.send(paymentActivity, "iosSendMessageCode.do", params);
    request.setResponseCallback(new SendSmsCodeCallback(this));
  }

}
