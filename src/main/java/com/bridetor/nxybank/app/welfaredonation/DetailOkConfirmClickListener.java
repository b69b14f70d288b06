/*
 * Forwards a click on the confirmation page's button to that page's submitTransfer; the listener
 * keeps no state of its own.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

/**
 * 提交事件处理。
 */
class DetailOkConfirmClickListener implements View.OnClickListener {

  private final WelfareDonationDetailOkActivity detailOkActivity;

  /**
   * 构造方法。
   *
   * @param detailOkActivity  对应的捐赠确认页面
   */
  DetailOkConfirmClickListener(WelfareDonationDetailOkActivity detailOkActivity) {
    this.detailOkActivity = detailOkActivity;
  }

  @Override
  public void onClick(View v) {
    detailOkActivity.submitTransfer();
  }

}
