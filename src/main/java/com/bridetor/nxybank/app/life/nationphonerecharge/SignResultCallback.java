/*
 * Handles the iosMobileRechargeSubmit.do reply, and only an ec of "000000" goes further. With
 * turnType -1 the handler shows an image dialog and runs the signing on a background thread
 * through SignRunnable2. Any other turnType asks the screen for a QR code instead.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class SignResultCallback implements JsonCallback {
	final NationPhoneRechargeSecondNewActivity activity;

	
	SignResultCallback(NationPhoneRechargeSecondNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		if(jsonObj!=null){
			
			AppLog.info("qgy", "iosMobileRechargeSubmit.do  ret===" + jsonObj.toString());
			try {
				if (!jsonObj.getString("ec").equals("000000")) {

				} else if (jsonObj.getString("ec")
						.equals("000000")) {
					
					// 直接加签
					if(activity.turnType==-1){
						AppLog.debug("qgy", "直接加签");
					
						activity.dialog = DialogHelper.createImageDialog(activity);
						// Touches outside the dialog do not close it, so it stays up while the
						// background signing runs.
						activity.dialog.setCanceledOnTouchOutside(false);
						activity.dialog.show();
						new Thread(new SignRunnable2(this)).start();
					}else{//生成二维码
						AppLog.debug("qgy", "生成二维码");
						activity.requestQrCode();
					}
										
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				
			}
		}
	}
}
