/*
 * Opens the detail screen for a tapped recharge record and copies its order fields into the
 * bundle.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import com.common.base.ActivityRouter;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {

	final NationPhoneRechargeListActivity activity;

	RechargeItemClickListener(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The records index is the list position minus one, so position 1 opens the first record.
		// Position 0 would ask for index -1 and throw.
		HashMap<String, Object> selectedItem = (HashMap<String, Object>) ((HashMap<String, Object>) activity.records
				.get(position - 1));
		Bundle b = new Bundle();
		// Each value is cast to String, so a record holding another type under one of these keys
		// throws ClassCastException. A missing key is stored as null.
		b.putString("orderFlowNo", (String) selectedItem.get("orderFlowNo"));

		b.putString("payAccount", (String) selectedItem.get("payAccount"));

		b.putString("companyName", (String) selectedItem.get("companyName"));

		b.putString("phone", (String) selectedItem.get("phone"));

		b.putString("price", (String) selectedItem.get("price"));

		b.putString("orderSubmitTime",
				(String) selectedItem.get("orderSubmitTime"));

		b.putString("orderState", (String) selectedItem.get("orderState"));
		
		b.putString("limit", (String) selectedItem.get("limit"));
		
		b.putString("state", (String) selectedItem.get("state"));

		ActivityRouter.startActivityWithBundle(activity,
				NationPhoneRechargeDetailActivity.class, b);
	}

}
