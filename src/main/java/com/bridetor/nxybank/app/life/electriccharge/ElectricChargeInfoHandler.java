/*
 * Hands a SignResult posted to this handler to the info screen, then dismisses its loading dialog
 * if one exists. message.obj must hold a SignResult, or the cast throws.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class ElectricChargeInfoHandler extends Handler {
    final ElectricChargeInfoActivity activity;

    ElectricChargeInfoHandler(ElectricChargeInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);

		SignResult result = (SignResult) message.obj;
        activity.onSignResult(result);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
	}
}
