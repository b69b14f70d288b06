/*
 * Checks the inquiry screen's date range. When it is valid, it opens the payment record list with
 * the chosen account and both dates in a Bundle.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

 class InquiryQueryClickListener implements View.OnClickListener
{
  InquiryQueryClickListener(FiniteTVFeeInquiryActivity activity)
  {
    this.activity = activity;
  }

  final FiniteTVFeeInquiryActivity activity;
  @Override
  public void onClick(View v) {
    // Removing 年, 月 and 日 leaves a yyyyMMdd number when month and day are zero-padded, as the date
    // pickers write them, so integer order matches date order. Equal dates are allowed.
    if (Integer.parseInt(this.activity.startTimeText.getText().toString().replace("年", "").replace("月", "").replace("日", "")) > Integer.parseInt(this.activity.endTimeText.getText().toString().replace("年", "").replace("月", "").replace("日", "")))
    {
      ToastUtils.showAltToast(this.activity, "查询开始时间不能大于结束时间！");
    }
    else
    {
      Bundle bundle = new Bundle();

      int seletedIndex = this.activity.payAccountSpinner.getSeletedItem();
      // With no selection, the first account in accountNoList is used.
      if (seletedIndex == -1) {
        seletedIndex = 0;
      }
      bundle.putString("payAccount", ((String)this.activity.accountNoList.get(seletedIndex)).toString());
      bundle.putString("beginDate", DateUtils.stripDateUnits(this.activity.startTimeText.getText().toString()));
      bundle.putString("endDate", DateUtils.stripDateUnits(this.activity.endTimeText.getText().toString()));

      ActivityRouter.startActivityWithBundle(this.activity, FiniteTVFeePaymentRecordListActivity.class, bundle);
    }
  }
}
