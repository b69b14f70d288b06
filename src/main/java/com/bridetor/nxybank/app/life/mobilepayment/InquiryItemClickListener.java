/*
 * Opens the detail screen for a tapped payment record by copying all eleven fields of the matching
 * orders entry into a Bundle for MobilePaymentInquiryDetailActivity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class InquiryItemClickListener implements AdapterView.OnItemClickListener {

	final MobilePaymentInquiryListActivity activity;

	InquiryItemClickListener(MobilePaymentInquiryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one ahead of orders, so tapping position 1 reads orders entry 0,
		// and position 0 would ask for index -1. The cast holds because FeeRecordListHandler
		// stores each record as a HashMap.
		HashMap<String, String> history = (HashMap<String, String>) activity.orders.get(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("orderFlowNo", history.get("orderFlowNo"));
		bundle.putString("accountNo", history.get("accountNo"));
		bundle.putString("orderSubmitTime", history.get("orderSubmitTime"));
		bundle.putString("currencyType", history.get("currencyType"));
		bundle.putString("amount", history.get("amount"));
		bundle.putString("fee", history.get("fee"));
		bundle.putString("branchId", history.get("branchId"));
		bundle.putString("feeCode", history.get("feeCode"));
		bundle.putString("feeNo", history.get("feeNo"));
		bundle.putString("orderState", history.get("orderState"));
		bundle.putString("remark", history.get("remark"));
		ActivityRouter.startActivityWithBundle(activity,
				MobilePaymentInquiryDetailActivity.class, bundle);
	}
}
