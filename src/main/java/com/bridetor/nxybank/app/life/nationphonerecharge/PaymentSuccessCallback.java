package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONObject;

/**
 * Handles the payment reply. The OK button is re-enabled whatever the outcome, and a reply whose ec
 * is 0 opens the success screen.
 */
class PaymentSuccessCallback implements JsonCallback {
	final NationPhoneRechargeSecondNewActivity activity;

	PaymentSuccessCallback(NationPhoneRechargeSecondNewActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		activity.okButton.setEnabled(true);
		if (jsonObj != null && Integer.parseInt(jsonObj.optString("ec")) == 0) {
			Bundle bundle = new Bundle();
			bundle.putString("phoneNumber", activity.phoneNumber);
			bundle.putString("mz", activity.money);
			// yhj carries price without its first character, or an empty string when price is
			// null.
			bundle.putString("yhj", activity.price!=null?activity.price.substring(1):"");
			bundle.putString("payAccount", activity.payAccount);
			ActivityRouter.startActivityWithBundle(activity,
					NationPhoneRechargeSuccessActivity.class, bundle);
		}
	}
}
