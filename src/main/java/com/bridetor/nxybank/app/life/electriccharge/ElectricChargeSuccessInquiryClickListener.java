/*
 * Opens the payment inquiry screen from the success screen with both the begin and end dates set
 * to today.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;

class ElectricChargeSuccessInquiryClickListener implements View.OnClickListener {
    final ElectricChargeSuccessActivity activity;

    ElectricChargeSuccessInquiryClickListener(ElectricChargeSuccessActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		activity.getIntent();
		// Both dates are the same stripDateUnits(getToday()) value, which gives a one-day range.
		bundle.putString("beginDate", DateUtils.stripDateUnits(DateUtils.getToday()));
		bundle.putString("endDate", DateUtils.stripDateUnits(DateUtils.getToday()));
        ActivityRouter.startActivityWithBundle(activity, ElectricChargeInqueryMainActivity.class, bundle);
	}
}
