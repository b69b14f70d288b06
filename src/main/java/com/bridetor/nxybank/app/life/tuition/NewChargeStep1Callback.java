/*
 * Handles the reply to the first charge request sent by NewConfirmClickListener. It stores the
 * server challenge in the new confirmation activity's signSrc, then opens the verification screen
 * with the amount and that challenge.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class NewChargeStep1Callback implements JsonCallback {

	final NewConfirmClickListener clickListener;
	private final Intent intent;

	NewChargeStep1Callback(NewConfirmClickListener clickListener, Intent intent) {
		this.clickListener = clickListener;
		this.intent = intent;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		// With a null reply or no challenge key, signSrc keeps whatever it held before, and the
		// screen still opens.
		if (json != null) {
			try {
				clickListener.activity.signSrc = json.getString("challenge");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Bundle bundle = new Bundle();
		// The raw payMoney extra is forwarded here, not the float-formatted amount that went to
		// the server.
		bundle.putString("payAmount", intent.getStringExtra("payMoney"));
		bundle.putString("challenge", clickListener.activity.signSrc);
		System.out.println("payAmount" + intent.getStringExtra("payMoney"));
		System.out.println("challenge" + clickListener.activity.signSrc);
		ActivityRouter.startActivityWithBundle(clickListener.activity, TuitionVarificationActivity.class, bundle);
	}

}
