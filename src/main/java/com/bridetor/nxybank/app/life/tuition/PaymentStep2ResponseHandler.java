/*
 * Handles the payment submit reply. It re-enables the OK button that VerificationSubmitListener
 * disabled, then opens the success screen when the stored ec is "000000" or "0".
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONObject;

class PaymentStep2ResponseHandler implements com.common.base.JsonCallback {
	final VerificationSubmitListener owner;

	PaymentStep2ResponseHandler(VerificationSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		owner.activity.okButton.setEnabled(true);
		Logger.info("dev1", "ret1"+json);
		Logger.info("dev1", "ret"+CodeTables.getExtra("ec")+".."+CodeTables.getExtra("em"));
		if (json != null) {
				// ec is read from CodeTables extras, not from json. Any other code opens nothing.
				if ( CodeTables.getExtra("ec").equals("000000")||CodeTables.getExtra("ec").equals("0")) {
					ActivityRouter.startActivityFromContext(owner.activity, TuitionResultSuccessActivity.class);
				} 
				
		}

	}
}
