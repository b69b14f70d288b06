/*
 * Checks the chosen date range and opens a detail screen for the selected account: transactions
 * for tab 0 and bonuses for tab 1, each given the account number and the compact start and end
 * dates.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

class SharesMainQueryClickListener implements View.OnClickListener {

	final SharesMainActivity activity;

	SharesMainQueryClickListener(SharesMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both labels are compared as integers after stripDateUnits, so digits written year first,
		// then month and day, compare in date order.
		int startTime = Integer.parseInt(DateUtils.stripDateUnits(activity.startText.getText().toString()));
		int endTime = Integer.parseInt(DateUtils.stripDateUnits(activity.endText.getText().toString()));

		if (startTime > endTime) {
			ToastUtils.showShortToast(activity, "开始日期不能大于结束日期！");
		} else if ((activity.pageIndex == 0) && (1 == activity.selectedYear)) {
			Bundle bundle = new Bundle();
			// selectedMonth indexes dataList to pick the account; selectedYear 1 lets the query go
			// on, while 0 gets the select-account notice.
			bundle.putString("stockAcct", activity.dataList.get(activity.selectedMonth).get("stockAcct"));
			bundle.putString("bgnDt", activity.startDate);
			bundle.putString("endDt", activity.endDate);
			ActivityRouter.startActivityWithBundle(activity, SharesAccountActivity.class, bundle);

		} else if ((activity.pageIndex == 1) && (1 == activity.selectedYear)) {
			Bundle bundle = new Bundle();
			bundle.putString("stockAcct", activity.dataList.get(activity.selectedMonth).get("stockAcct"));
			bundle.putString("bgnDt", activity.startDate);
			bundle.putString("endDt", activity.endDate);
			ActivityRouter.startActivityWithBundle(activity, ShareBonosActivity.class, bundle);
		} else if (0 == activity.selectedYear) {
			ToastUtils.showShortToast(activity, "请选择账户");
		}
	}
}
