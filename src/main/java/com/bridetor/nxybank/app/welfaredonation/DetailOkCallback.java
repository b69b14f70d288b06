/*
 * Title-bar handler for the donation confirmation page: a click on the title text ignores
 * actionText and closes that page through ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 事件回调。
 * 重写回退
 */
class DetailOkCallback implements TitleBarClickListener {

  private final WelfareDonationDetailOkActivity detailOkActivity;

  /**
   * 构造方法。
   *
   * @param detailOkActivity  对应的捐赠确认页面
   */
  DetailOkCallback(WelfareDonationDetailOkActivity detailOkActivity) {
    this.detailOkActivity = detailOkActivity;
  }

  @Override
  public void onTextClick(String actionText) {
    ActivityRouter.finishCurrent(detailOkActivity);
  }

}
