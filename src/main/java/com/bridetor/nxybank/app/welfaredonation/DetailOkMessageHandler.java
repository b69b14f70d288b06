/*
 * Takes a sign result posted as a Message and passes it to the confirmation page's
 * handleSignResult, then dismisses the page's loading dialog when one exists.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * 事件处理器。
 * 处理数据
 */
class DetailOkMessageHandler extends Handler {

  private final WelfareDonationDetailOkActivity detailOkActivity;

  /**
   * 构造方法。
   *
   * @param detailOkActivity  对应的捐赠确认页面
   */
  DetailOkMessageHandler(WelfareDonationDetailOkActivity detailOkActivity) {
    this.detailOkActivity = detailOkActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // msg.obj must hold a SignResult, or this cast throws ClassCastException.
    SignResult signResult = (SignResult) msg.obj;
    detailOkActivity.handleSignResult(signResult);
    if (detailOkActivity.loadingDialog != null) {
      detailOkActivity.loadingDialog.dismiss();
    }
  }

}
