/*
 * Returns from the success screen to the main screen when its button is clicked, using
 * ActivityRouter.clearToMain rather than only closing it.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import com.common.base.ActivityRouter;

class ElectricChargeSuccessBackClickListener implements View.OnClickListener {
    final ElectricChargeSuccessActivity activity;

    ElectricChargeSuccessBackClickListener(ElectricChargeSuccessActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		ActivityRouter.clearToMain(activity);
	}
}
