/*
 * Closes the payment record list when any title-bar item is tapped. The text argument is not
 * examined, so every item acts as cancel.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ElectricChargeRecordListCancelListener implements TitleBarClickListener {
    final ElectricChargeRecordListActivity activity;

    ElectricChargeRecordListCancelListener(ElectricChargeRecordListActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
    }
}
