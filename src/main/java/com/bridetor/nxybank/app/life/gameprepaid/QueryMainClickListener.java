/*
 * Checks the recharge-query form and opens the history list for the chosen account and date range.
 * It needs a payment account, acts only for the btn_query view, and rejects a start date later
 * than the end date.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;

//查询提交
class QueryMainClickListener implements View.OnClickListener{
	final GameRechargeQueryMainActivity activity;
	
	QueryMainClickListener(GameRechargeQueryMainActivity activity){
		this.activity = activity;
	}

	@Override
		public void onClick(View v) {
			int paraId = v.getId();
			if ("".equals(activity.payAccountSpinner.getText().toString())) {
				ToastUtils.showShortToast(activity, "请选择付款账户！");
			} else {
				// Clicks from any other view pass the account check but do nothing more.
				if (paraId == ResourceIds.btn_query) {
					// Both date texts lose their 年, 月 and 日 markers and are compared as whole
					// numbers; equal dates pass.
					if (Integer.parseInt(activity.startDateText.getText().toString().replace("年", "").replace("月", "")
							.replace("日", "")) > Integer.parseInt(activity.endDateText.getText().toString()
							.replace("年", "").replace("月", "").replace("日", ""))) {
						ToastUtils.showAltToast(activity, "查询开始时间不能大于结束时间！");
					} else {
						int selectedIndex = activity.payAccountSpinner.getSeletedItem();
						// With nothing selected the index is -1, and the first account is used.
						if (selectedIndex == -1) {
							selectedIndex = 0;
						}
						Bundle bundle = new Bundle();
						// The account number comes from accountNoBackup at the chosen index, so
						// that list must follow the spinner's order.
						bundle.putString("payAccount", activity.accountNoBackup.get(selectedIndex).toString());
						// The startDate and endDate fields are sent, not the shown text.
						bundle.putString("startTimeshow", activity.startDate);// 开始日期
						bundle.putString("endTimeshow", activity.endDate);// 结束日期
						ActivityRouter.startActivityWithBundle(activity, GameRechargeHistoryListActivity.class, bundle);
					}
				}
			}
		}
}
