/*
 * Checks the date range and the paying account on the usage select screen. If both pass, it opens
 * the recharge record list and passes the account number and both dates in a Bundle.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;

class PhoneDataUsageQueryClickListener implements View.OnClickListener{

	final PhoneDataUsageSelectActivity activity;
	
	PhoneDataUsageQueryClickListener(PhoneDataUsageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Removing the year, month and day characters leaves a number in year-month-day order. A
		// later date then gives a larger integer, provided each part keeps a fixed width.
		activity.spinnerIndex = Integer.parseInt(activity.startTimeView.getText().toString().replace("年","").replace("月","").replace("日",""));
		activity.tempIndex = Integer.parseInt(activity.endTimeView.getText().toString().replace("年","").replace("月","").replace("日",""));
		if(activity.spinnerIndex > activity.tempIndex){
			ToastUtils.showShortToast(activity, "查询开始时间不能大于结束时间！");
			return;
		}
		// These checks run before the button id test, so they apply to any view this listener is
		// attached to.
		if("".equals(activity.payAccountSpinner.getText().toString())){
			ToastUtils.showShortToast(activity, "请选择付款账户！");
			return;
		}
		int i = v.getId();
		if(i==ResourceIds.btn_query){
			int g = activity.payAccountSpinner.getSeletedItem();
			// -1 means no account is selected, so the first account is used.
			if (g==-1) {
				g=0;
			}
			Bundle b = new Bundle();
			b.putString("payAccount", activity.accountNumbers.get(g).toString());
			b.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeView.getText().toString()));
			b.putString("endDate", DateUtils.stripDateUnits(activity.endTimeView.getText().toString()));
			ActivityRouter.startActivityWithBundle(activity, PhoneDataUsageRechargeListActivity.class, b);
		}
	}

}
