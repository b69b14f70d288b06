/*
 * Checks the query form, then opens the recharge record list for the chosen account and date
 * range.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.R;

class QueryClickListener2 implements View.OnClickListener {

	final NationPhoneSelectActivity activity;

	QueryClickListener2(NationPhoneSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stripping 年, 月 and 日 leaves the date's digits as one number. With two-digit months and
		// days, a later date gives a larger value. Empty text or text that is not all digits makes
		// parseInt throw.
		activity.selectedIndex =  Integer.parseInt(activity.startTimeText
				.getText().toString().replace("年", "").replace("月", "")
				.replace("日", ""));
		activity.selectedCount =  Integer.parseInt(activity.endTimeText
				.getText().toString().replace("年", "").replace("月", "")
				.replace("日", ""));
		if(activity.selectedIndex>activity.selectedCount){
			ToastUtils.showShortToast(activity,
						"查询开始时间不能大于结束时间！");
		}
		else if ("".equals(activity.accountSpinner.getText().toString())) {
			ToastUtils.showShortToast(activity,
					"请选择付款账户！");

		} else {

			// Only the query button's id opens the list. Another view using this listener passes
			// the checks and then does nothing.
			if (v.getId() == R.id.btn_query) {
				Bundle bundle = new Bundle();
				// A value of -1 means nothing was explicitly selected, so the first raw account
				// number is used.
				int index = activity.accountSpinner.getSeletedItem();
				if (index==-1) {
					index=0;
				} 
				bundle.putString("payAccount",
						activity.rawAccountNos.get(index).toString());
					bundle.putString(
							"beginDate",
							DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
					bundle.putString(
							"endDate",
							DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
					ActivityRouter.startActivityWithBundle(activity,
							NationPhoneRechargeListActivity.class, bundle);
				} 
		}

	}

}
