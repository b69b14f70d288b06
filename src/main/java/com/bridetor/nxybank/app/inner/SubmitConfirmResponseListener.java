/*
 * Handles the confirm reply. It always re-enables the OK button and logs the ec and em extras
 * together with the reply. On a non-null reply it opens InnerTransferSuccessActivity with payee,
 * amount, payer and bank values copied from the submit screen's intent.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class SubmitConfirmResponseListener implements JsonCallback {
	final SubmitConfirmClickListener parent;

	SubmitConfirmResponseListener(SubmitConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		parent.activity.okButton.setEnabled(true);
		AppLog.info("qgy", "ret1" + CodeTables.getExtra("ec") + ".."
				+ CodeTables.getExtra("em"));
		AppLog.info("qgy", "ret2" + json);
		if (json != null) {
			Bundle bundle = new Bundle();
			Intent intent = parent.activity.getIntent();
			bundle.putString("recAccountName",
					intent.getStringExtra("recAccountName"));
			bundle.putString("recAccount", intent.getStringExtra("recAccount"));
			// payAmount is forwarded as received, commas included.
			bundle.putString("payAmount", intent.getStringExtra("payAmount"));
			// payAccount comes from the intent here, while the request itself sent
			// activity.payAccount.
			bundle.putString("payAccount", intent.getStringExtra("payAccount"));
			bundle.putString("recAccountOpenBank",
					intent.getStringExtra("recAccountOpenBank"));
			ActivityRouter.startActivityWithBundle(parent.activity,
					InnerTransferSuccessActivity.class, bundle);
		}
	}
}
