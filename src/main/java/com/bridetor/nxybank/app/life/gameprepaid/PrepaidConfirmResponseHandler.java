/*
 * Handles the reply to the recharge-confirm request. On success code 000000 it either signs at
 * once, with a blocking wait dialog and a worker thread, or asks for a QR code, as turnFlag
 * decides. Any other code, or a null reply, does nothing.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

//确认提交回调
class PrepaidConfirmResponseHandler implements JsonCallback{
	final GameConfirmationPrepaidActivity activity;
	
	PrepaidConfirmResponseHandler(GameConfirmationPrepaidActivity activity){
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
			if (null != json) {
				Logger.info("GamePrepaid", "第一步iosGameRechargeConfirm.do  ret=" + json);
				try {
					if ("000000".equals(json.getString("ec"))) {
						// turnFlag -1 picks direct signing; any other value goes to requestQrCode.
						if (activity.turnFlag == -1) { // 加签
							Logger.info("GamePrepaid", "直接加签");
							// The dialog is stored on the activity so PrepaidConfirmHandler can
							// dismiss it once signing ends.
							activity.dialog = DialogHelper.createImageDialog(activity);
							activity.dialog.setCanceledOnTouchOutside(false);
							activity.dialog.show();
							// Signing runs on a new thread so the UI thread stays free while the
							// dialog shows.
							new Thread(new AsyncSignRunnable(this)).start();
						} else {
							Logger.info("GamePrepaid", "二维码加签");
							activity.requestQrCode();
						}
					}

				} catch (JSONException e) {
					// A reply without an ec field lands here and is only printed.
					e.printStackTrace();
				}
			}
		}							
		
	}
