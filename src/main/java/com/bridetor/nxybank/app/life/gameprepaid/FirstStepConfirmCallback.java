/*
 * Handles the JSON reply to the first confirm request and acts only when its ec field equals
 * "000000", choosing the signing path by the activity's turnFlag: -1 shows a modal image dialog
 * and signs on a new thread, and any other value starts the QR-code sign request.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class FirstStepConfirmCallback implements JsonCallback {
	final GameConfirmationPrepaidNewActivity activity;

	FirstStepConfirmCallback(GameConfirmationPrepaidNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		// A null reply or any other ec does nothing, and a missing ec throws JSONException, which
		// is only printed.
		if (ret != null) {
			AppLog.info("dev", "第一步iosGameRechargeConfirm.do  ret=" + ret);
			try {
				if ("000000".equals(ret.getString("ec"))) {
					if (activity.turnFlag == -1) {
						AppLog.info("dev", "直接加签");
						// 直接进行加签
						activity.dialog = DialogHelper.createImageDialog(activity);
						// The dialog cannot be closed by an outside touch; SignResultHandler
						// dismisses it after handling the sign result.
						activity.dialog.setCanceledOnTouchOutside(false);
						activity.dialog.show();
						new Thread(new FirstStepSignRunnable(this)).start();
					} else {
						AppLog.info("dev", "二维码加签");
						// 二维码加签
						activity.requestQrSign();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
