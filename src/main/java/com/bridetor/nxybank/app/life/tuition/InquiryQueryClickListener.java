/*
 * Validates the inquiry form and then opens the tuition list. It requires a chosen payment account
 * and checks that the start date is not after the end date. It then passes the account number and
 * both stripped dates to TuitionListActivity.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.mitavik.app.AppLog;

class InquiryQueryClickListener implements View.OnClickListener {

	final TuitionInquiryActivity activity;

	InquiryQueryClickListener(TuitionInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		if ("".equals(activity.accountSpinner.getText().toString())) {
			ToastUtils.showShortToast(activity, "请选择付款账户！");
		} else {
			// Apart from the empty-account toast, only the query button does anything; clicks from
			// other ids fall through.
			if (viewId == R.id.btn_query) {
				// The dates are compared by removing the year, month and day markers and parsing
				// the remaining digits as one integer. This orders them correctly only when both
				// texts share the same zero-padded layout. Any other text throws
				// NumberFormatException.
				if (Integer.parseInt(activity.startDateText.getText().toString().replace("年", "").replace("月", "").replace("日", "")) > Integer.parseInt(activity.endDateText
						.getText().toString().replace("年", "").replace("月", "").replace("日", ""))) {
					ToastUtils.showAltToast(activity, "查询开始时间不能大于结束时间！");
				} else {
					Bundle bundle = new Bundle();
					int selectedIndex = activity.accountSpinner.getSeletedItem();
					// No selection reports -1, which falls back to the first account.
					selectedIndex = selectedIndex == -1 ? 0 : selectedIndex;
					bundle.putString("payAccount", activity.accountNumbers.get(selectedIndex).toString());
					AppLog.info("qgy", "payAccount:" + activity.accountNumbers.get(selectedIndex).toString());
					bundle.putString("beginDate", DateUtils.stripDateUnits(activity.beginDate));
					bundle.putString("endDate", DateUtils.stripDateUnits(activity.endDate));
					ActivityRouter.startActivityWithBundle(activity, TuitionListActivity.class, bundle);
				}
			}
		}
	}
}
