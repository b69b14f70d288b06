/*
 * Click handler for the result page's donate-again button: it calls ActivityRouter.popUntilClass
 * with WelfareDonationActivity as the target, the same target the unknown-result dialog uses.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * 再次捐赠按钮点击事件。
 * 处理再次捐赠按钮点击事件
 */
class ResultInfoDonateAgainClickListener implements View.OnClickListener {

  private final WelfareDonationResultInfoActivity resultInfoActivity;

  /**
   * 构造方法。
   *
   * @param resultInfoActivity  对应的捐赠结果页面
   */
  ResultInfoDonateAgainClickListener(WelfareDonationResultInfoActivity resultInfoActivity) {
    this.resultInfoActivity = resultInfoActivity;
  }

  @Override
  public void onClick(View v) {
    ActivityRouter.popUntilClass(resultInfoActivity, WelfareDonationActivity.class);
  }

}
