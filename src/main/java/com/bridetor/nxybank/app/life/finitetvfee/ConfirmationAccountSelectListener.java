/*
 * When an account is picked on the confirmation screen, stores its index in the shared
 * CodeTables.count and asks the activity to query that account.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

 class ConfirmationAccountSelectListener implements IndexListener
{
  ConfirmationAccountSelectListener(FiniteTVFeeConfirmationActivity activity)
  {
    this.activity = activity;
  }

  final FiniteTVFeeConfirmationActivity activity;
  @Override
  public void onIndex(int index) {
    CodeTables.count = index;
    this.activity.queryAccount(CodeTables.count);
  }
}
