package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 * Handles the reply to the recharge confirmation.
 */
class RechargeResponseCallback implements
		JsonCallback {

	private final Bundle extras;
	final ConfirmRechargeClickListener owner;

	RechargeResponseCallback(ConfirmRechargeClickListener owner, Bundle extras) {
		this.owner = owner;
		this.extras = extras;
	}

	@Override
	public void onJsonReceived(JSONObject $) {
		AppLog.info("hank","ConnData.getDatasecurity : "+CodeTables
				.getExtra("security"));
		// The button is re-enabled before the null check, so it works again whatever the outcome.
		owner.activity.nextButton.setEnabled(true);
		// A reply whose ec is 0 opens the success screen. Any other (null, the ignored code 1, or
		// -1) clears the password and the SMS code, so both must be entered again; a refusal also
		// opens the failure screen, which shows its ec and em and whose retry comes back here.
		if ($ != null && Integer.parseInt($.optString("ec")) == 0) {
			Bundle eb = new Bundle();

			eb.putString("phoneNumber", extras.getString("phone"));

			// Keys are renamed for the success screen. "limit" becomes "mz", and "price" becomes
			// "yhj" with its first character kept.
			eb.putString("mz", extras.getString("limit"));

			eb.putString("yhj", extras.getString("price"));

			eb.putString("payAccount", extras.getString("payAccount"));

			ActivityRouter.startActivityWithBundle(owner.activity,
					NationPhoneRechargeSuccessActivity.class, eb);

		} else {
			owner.activity.confirmCodeEdit.clearPassword();
			owner.activity.phoneConfirmCodeEdit.setText("");
			if ($ != null) {
				ActivityRouter.startActivityWithBundle(owner.activity,
						NationPhoneRechargeUnsuccessActivity.class, extras);
			}
		}
	}

}
