/*
 * Sends the user from the failure screen back to the main screen when the title bar's left item is
 * tapped; any other text is ignored.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ElectricChargeFailureBackListener implements TitleBarClickListener {
    final ElectricChargeFailureActivity activity;

    ElectricChargeFailureBackListener(ElectricChargeFailureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onTextClick(String text) {
		if (text.equals("left"))
			ActivityRouter.clearToMain(activity);
	}
}
