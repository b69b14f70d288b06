/*
 * Records the payer account picked in a chooser as the shared index CodeTables.count, then has the
 * detail page query that account.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

/**
 * 付款账户选择。
 * 选择账户监听器
 */
class AccountSelectListener implements IndexListener {

  private final WelfareDonationDetailActivity detailActivity;

  /**
   * 构造方法。
   * @param detailActivity  活动对象
   */
  AccountSelectListener(WelfareDonationDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onIndex(int index) {
    // Every later request builder reads the payer account at this index.
    CodeTables.count = index;

    detailActivity.queryAccount(index);
  }

}
