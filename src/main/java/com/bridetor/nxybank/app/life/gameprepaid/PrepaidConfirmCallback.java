/*
 * On a JSON reply whose ec equals "000000", opens GameConfirmPaymentActivity and forwards all
 * extras of the activity's launching intent as they are. A null reply or another ec does nothing,
 * and a missing ec throws JSONException, which is only printed.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidConfirmCallback implements JsonCallback {
	final GameConfirmationPrepaidActivity activity;

	PrepaidConfirmCallback(final GameConfirmationPrepaidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			if (json != null && "000000".equals(json.getString("ec"))) {
				Intent intent = activity.getIntent();
				Bundle b = new Bundle();
				b.putString("gameAccount", intent.getStringExtra("gameAccount"));
				ActivityRouter.startActivityWithBundle(activity, GameConfirmPaymentActivity.class, activity.getIntent().getExtras());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
