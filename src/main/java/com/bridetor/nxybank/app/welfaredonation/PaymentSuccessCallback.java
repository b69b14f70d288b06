/*
 * Handles the reply to the final payment request. It enables the payment page's OK button again.
 * For a non-null reply, it opens the result page with payee name, account, amount and bank copied
 * from the payment page's intent.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONObject;

/**
 * 付款成功。
 * 提交成功後跳往付款成功页面
 *
 */
class PaymentSuccessCallback implements JsonCallback {

  private final PaymentSubmitClickListener submitClickListener;

  /**
   * 构造方法。
   *
   * @param submitClickListener  提交事件处理器
   */
  PaymentSuccessCallback(PaymentSubmitClickListener submitClickListener) {
    this.submitClickListener = submitClickListener;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    // The button is enabled before the null check, so it comes back even when the reply is null.
    submitClickListener.paymentActivity.okButton.setEnabled(true);

    if (json != null) {
      // None of the reply's own fields are read; all four values come from the intent.
      Bundle bundle = new Bundle();
      Intent intent = submitClickListener.paymentActivity.getIntent();
      bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
      bundle.putString("recAccount", intent.getStringExtra("recAccount"));
      bundle.putString("payAmount", intent.getStringExtra("payAmount"));
      bundle.putString("bankName", intent.getStringExtra("recAccountOpenBank"));
      ActivityRouter.startActivityWithBundle(submitClickListener.paymentActivity, WelfareDonationResultInfoActivity.class, bundle);
    }
  }

}
