/*
 * Title-bar handler for the donation detail page: any click on the title text, whatever actionText
 * holds, closes that page through ActivityRouter.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 活动返回事件监听器。
 */
class DetailActivityCallback implements TitleBarClickListener {

  private final WelfareDonationDetailActivity detailActivity;

  /**
   * 构造方法。
   *
   * @param detailActivity  对应的捐赠详情页面
   */
  DetailActivityCallback(WelfareDonationDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onTextClick(String actionText) {
    ActivityRouter.finishCurrent(detailActivity);
  }

}
