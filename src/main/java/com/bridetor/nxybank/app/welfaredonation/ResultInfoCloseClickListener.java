/*
 * Click handler for the result page's close button; like the title-bar handler in
 * ResultInfoCallback, it calls ActivityRouter.clearToMain with the page.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * 关闭按钮点击事件。
 * 处理返回按钮点击事件
 */
class ResultInfoCloseClickListener implements View.OnClickListener {

  private final WelfareDonationResultInfoActivity resultInfoActivity;

  /**
   * 构造方法。
   *
   * @param resultInfoActivity  对应的捐赠结果页面
   */
  ResultInfoCloseClickListener(WelfareDonationResultInfoActivity resultInfoActivity) {
    this.resultInfoActivity = resultInfoActivity;
  }

  @Override
  public void onClick(View v) {
    ActivityRouter.clearToMain(resultInfoActivity);
  }

}
