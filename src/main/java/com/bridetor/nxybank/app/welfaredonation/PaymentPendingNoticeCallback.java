/*
 * Runs as the cancel callback of the final payment request. It shows a "交易结果未知" dialog that tells
 * the user to check the transfer query and not to pay again. PendingNoticeConfirmListener handles
 * the dialog's button.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

/**
 * 付款未知提示。
 * 交易结果未知时提示用户到转账查询中查证。
 *
 */
class PaymentPendingNoticeCallback implements Callback {

  /**
   * Package-private so PendingNoticeConfirmListener can reach the payment page.
   */
  final PaymentSubmitClickListener submitClickListener;
  
  private SpannableString noticeText;

  /**
   * 构造方法。
   *
   * @param submitClickListener  点击监听器
   */
  PaymentPendingNoticeCallback(PaymentSubmitClickListener submitClickListener) {
    this.submitClickListener = submitClickListener;
  }

  @Override
  public void onDone() {
    View.OnClickListener confirmListener = new PendingNoticeConfirmListener(this);
    
    if (noticeText == null) {
      noticeText = new SpannableString("交易已受理，请到转账查询交易查证交易结果，切勿重复转账！");
    }
    // Characters 22 through 26 of the notice, 勿重复转账, are painted opaque red (ARGB 0xffff0000); the
    // end index 27 is exclusive.
    noticeText.setSpan(new ForegroundColorSpan(0xffff0000), 22, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    MessageDialog.showResultDialog(submitClickListener.paymentActivity, "交易结果未知", noticeText, confirmListener);
  }

}
