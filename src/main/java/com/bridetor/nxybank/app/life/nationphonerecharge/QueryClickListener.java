/*
 * Validates the payment-record query form and opens the record list for the chosen payment
 * category. The start and end labels become numbers that can be compared. Then it checks that the
 * dates are in order, that an account and a category are chosen, and that the tapped view is the
 * query button. Each of five category names maps to its own list activity. Every one receives the
 * same three extras: the raw account number, and the begin and end dates with the date units
 * removed. A category outside those five opens nothing.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.electriccharge.ElectricChargeRecordListActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeePaymentRecordListActivity;
import com.bridetor.nxybank.app.life.mobilepayment.MobilePaymentInquiryListActivity;
import com.bridetor.nxybank.app.life.tuition.TuitionListActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentInquiryListActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

class QueryClickListener implements View.OnClickListener {
	final NationPhoneRechargeSelectActivity activity;

	QueryClickListener(NationPhoneRechargeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 选择的起始时间
		activity.selectedIndex = Integer.parseInt((activity.startTimeText.getText().toString()
				                                     .replace("年", "").replace("月", "")
				                                     .replace("日", "")));
		
		// The labels have the form year年MM月dd日; removing the three units leaves an eight-digit
		// number, and zero-padded month and day make numeric order match date order.
		AppLog.debug("qgy", "start:"+DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
		// 选择的结束时间
		activity.selectedCount = Integer.parseInt((activity.endTimeText
				                                     .getText().toString().replace("年", "").replace("月", "")
				                                     .replace("日", "")));
		AppLog.debug("qgy", "end:"+activity.selectedCount);
		AppLog.debug("qgy", "startTimeshow"+activity.startDate);
		// The checks run in order and only the first failing one shows a toast; equal start and
		// end dates pass.
		if (activity.selectedIndex > activity.selectedCount) {
			ToastUtils.showShortToast(activity, "查询开始时间不能大于结束时间！");
		} else if ("".equals(activity.accountSpinner.getText().toString())) {
			ToastUtils.showShortToast(activity, "请选择付款账户！");
		} else if ("".equals(activity.categorySpinner.getText().toString())) {
			ToastUtils.showShortToast(activity, "请选择缴费分类！");
		} else if (v.getId() == ResourceIds.btn_query) {
			Bundle bundle = new Bundle();
			// A position of -1 is mapped to 0, so the first entry of rawAccountNos is used; the
			// list must have an entry at the resulting index.
			int position = activity.accountSpinner.getSeletedItem();
			if (-1 == position) {
				position = 0;
			}
			// The category text is trimmed before each comparison, so surrounding spaces in the
			// label do not stop a match.
			if ("移动缴费".equals(activity.categorySpinner.getText().toString().trim())) {
				// The cast requires rawAccountNos to hold Strings.
				bundle.putString("payAccount", ((String) activity.rawAccountNos.get(position)).toString());
				bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				ActivityRouter.startActivityWithBundle(activity,
						MobilePaymentInquiryListActivity.class, bundle);
			} else if ("联通缴费".equals(activity.categorySpinner.getText().toString().trim())) {
				bundle.putString("payAccount", ((String) activity.rawAccountNos.get(position)).toString());
				bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				ActivityRouter.startActivityWithBundle(activity,
						UnicomPaymentInquiryListActivity.class, bundle);
			} else if ("有线电视费".equals(activity.categorySpinner.getText().toString()
					.trim())) {
				bundle.putString("payAccount", ((String) activity.rawAccountNos.get(position)).toString());
				bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				ActivityRouter.startActivityWithBundle(activity,
						FiniteTVFeePaymentRecordListActivity.class, bundle);
			} else if ("电费".equals(activity.categorySpinner.getText().toString().trim())) {
				bundle.putString("payAccount", ((String) activity.rawAccountNos.get(position)).toString());
				bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				ActivityRouter.startActivityWithBundle(activity,
						ElectricChargeRecordListActivity.class, bundle);
			} else if ("学费".equals(activity.categorySpinner.getText().toString().trim())) {
				bundle.putString("payAccount", ((String) activity.rawAccountNos.get(position)).toString());
				bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				// Only the tuition branch also prints the account and both dates to standard
				// output.
				System.out.println("账号"+((String) activity.rawAccountNos.get(position)).toString());
				System.out.println("开始"+DateUtils.stripDateUnits(activity.startTimeText.getText().toString()));
				System.out.println("结束"+DateUtils.stripDateUnits(activity.endTimeText.getText().toString()));
				
				ActivityRouter.startActivityWithBundle(activity,
						TuitionListActivity.class, bundle);
			}

		}
	}

}
