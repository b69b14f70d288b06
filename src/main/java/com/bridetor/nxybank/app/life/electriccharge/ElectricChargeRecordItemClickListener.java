/*
 * Opens the detail screen for a tapped payment record. It copies that record's fields from the
 * list activity's records into a Bundle under the same keys.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class ElectricChargeRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ElectricChargeRecordListActivity activity;

    ElectricChargeRecordItemClickListener(ElectricChargeRecordListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// the list has a header row, so positions start at 1
		HashMap map = (HashMap) activity.records.get(arg2-1);
		activity.getIntent();
		Bundle bundle = new Bundle();
		
		// Each value is cast to String, so every field in the stored map must be a String or the
		// cast fails.
		bundle.putString("orderFlowNo", (String) map.get("orderFlowNo"));
		bundle.putString("accountNo", (String) map.get("accountNo"));
		bundle.putString("orderSubmitTime", (String) map.get("orderSubmitTime"));
		bundle.putString("currencyType", (String) map.get("currencyType"));
		bundle.putString("amount", (String) map.get("amount"));
		bundle.putString("fee", (String) map.get("fee"));
		bundle.putString("branchId", (String) map.get("branchId"));
		bundle.putString("feeCode", (String) map.get("feeCode"));
		bundle.putString("feeNo", (String)map.get("feeNo"));
		bundle.putString("orderState", (String) map.get("orderState"));
		bundle.putString("remark", (String) map.get("remark"));
		ActivityRouter.startActivityWithBundle(activity, ElectricChargeRecordDetailActivity.class, bundle);
	}

}
