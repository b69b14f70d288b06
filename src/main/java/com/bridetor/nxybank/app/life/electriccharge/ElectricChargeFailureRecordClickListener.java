package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import com.common.base.ActivityRouter;

class ElectricChargeFailureRecordClickListener implements View.OnClickListener {
    final ElectricChargeFailureActivity activity;

    ElectricChargeFailureRecordClickListener(ElectricChargeFailureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// Opens the payment inquiry, which picks the account and dates the record list needs.
		ActivityRouter.startActivityFromContext(activity, ElectricChargeInqueryMainActivity.class);
	}
}
