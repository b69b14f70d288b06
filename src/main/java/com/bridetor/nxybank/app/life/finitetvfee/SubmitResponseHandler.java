/*
 * Handles the payment submission reply. It re-enables the OK button, then opens either the failure
 * screen or the detail result screen with the paid amount.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;

import org.json.JSONObject;

class SubmitResponseHandler implements JsonCallback {
	final VerificationSubmitClickListener clickListener;

	SubmitResponseHandler(VerificationSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		clickListener.activity.okButton.setEnabled(true);
		System.out.println(result);
		// Success is read from the ec value in CodeTables, not from the result. Only 000000 or 0
		// counts as success; any other code opens the failure screen even when a result is
		// present.
		if ((!CodeTables.getExtra("ec").equals("000000"))
				&& (!CodeTables.getExtra("ec").equals("0"))) {
			ActivityRouter.startActivityFromContext(
					this.clickListener.activity,
					FiniteTVFeeResultFailActivity.class);
		} else if (result != null) {
			Bundle bundle = new Bundle();
			bundle.putString("payAmount", clickListener.activity
					.getIntent().getStringExtra("payAmount"));
			ActivityRouter.startActivityWithBundle(clickListener.activity,
					FiniteTVFeeDetailResultActivity.class, bundle);
		}
	}
}
