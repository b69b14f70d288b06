/*
 * After the first-step reply on the new confirmation screen, picks the signing route from
 * turnMode. A value of -1 signs directly in the background behind a dialog, and any other value
 * requests a QR code instead.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class NewSignStepCallback implements JsonCallback {

	final TuitionConfirmationNewActivity activity;

	NewSignStepCallback(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			AppLog.info("qgy", "第一步 ret  " + json);
		}
		if (activity.turnMode == -1) {
			AppLog.info("qgy", "直接加签");
			// The dialog is stored on the activity, where SignHandler dismisses it once the sign
			// result arrives. Touching outside it does not close it while signing runs.
			activity.dialog = DialogHelper.createImageDialog(activity);
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.show();
			new Thread(new NewSignRunnable(this)).start();
		} else {
			AppLog.info("qgy", "二维码加签");
			activity.requestQrCode();
		}
	}

}
