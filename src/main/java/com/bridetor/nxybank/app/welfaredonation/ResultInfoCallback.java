/*
 * Title-bar handler for the donation result page: a click on the title text, whatever actionText
 * holds, calls ActivityRouter.clearToMain with this page.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 响应按钮点击事件。
 * 重写标题按钮事件
 */
class ResultInfoCallback implements TitleBarClickListener {

  private final WelfareDonationResultInfoActivity resultInfoActivity;

  /**
   * 构造方法。
   *
   * @param resultInfoActivity  对应的捐赠结果页面
   */
  ResultInfoCallback(WelfareDonationResultInfoActivity resultInfoActivity) {
    this.resultInfoActivity = resultInfoActivity;
  }

  @Override
  public void onTextClick(String actionText) {
    ActivityRouter.clearToMain(resultInfoActivity);
  }

}
