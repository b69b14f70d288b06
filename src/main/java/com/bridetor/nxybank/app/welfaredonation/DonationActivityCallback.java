/*
 * Title-bar handler for the donation page: a click on the title text, whatever actionText holds,
 * closes that page through ActivityRouter.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 重写回退事件。
 */
class DonationActivityCallback implements TitleBarClickListener {

  private final WelfareDonationActivity donationActivity;

  /**
   * 构造方法。
   *
   * @param donationActivity  对应的公益捐赠页面
   */
  DonationActivityCallback(WelfareDonationActivity donationActivity) {
    this.donationActivity = donationActivity;
  }

  @Override
  public void onTextClick(String actionText) {
    ActivityRouter.finishCurrent(donationActivity);
  }

}
