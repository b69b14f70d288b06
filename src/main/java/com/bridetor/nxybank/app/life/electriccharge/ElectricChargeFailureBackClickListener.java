/*
 * Returns from the failure screen to the main screen when its button is clicked, using
 * ActivityRouter.clearToMain rather than only closing the screen.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import com.common.base.ActivityRouter;

class ElectricChargeFailureBackClickListener implements View.OnClickListener {
    final ElectricChargeFailureActivity activity;

    ElectricChargeFailureBackClickListener(ElectricChargeFailureActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
		ActivityRouter.clearToMain(activity);
	}
}
