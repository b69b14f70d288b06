package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

/**
 * 交易结果未知提示的确认事件监听器。
 */
class PendingNoticeConfirmListener implements View.OnClickListener {

  private final PaymentPendingNoticeCallback pendingNotice;

  /**
   * 构造方法。
   *
   * @param pendingNotice 对应的交易结果未知提示
   */
  PendingNoticeConfirmListener(PaymentPendingNoticeCallback pendingNotice) {
    this.pendingNotice = pendingNotice;
  }

  @Override
  public void onClick(View v) {
    MessageDialog.dismissDialog();
    // Activities above the donation list are popped, starting from the payment page.
    ActivityRouter.popUntilClass(pendingNotice.submitClickListener.paymentActivity, WelfareDonationActivity.class);
  }

}
