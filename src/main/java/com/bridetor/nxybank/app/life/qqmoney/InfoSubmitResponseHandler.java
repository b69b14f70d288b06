/*
 * Handles the submit response of the info screen. When ec is "000000", it either starts SignTask
 * on a new thread behind a modal dialog (isTurn == -1) or calls requestSignData. Any other ec, a
 * null response or a missing ec shows nothing.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class InfoSubmitResponseHandler implements JsonCallback {
    final QqMoneyRechargeInfoActivity activity;

    InfoSubmitResponseHandler(QqMoneyRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
    	
    	if (response != null ) {
			
			AppLog.info("qgy", "ret=="+response.toString());
			try {
				
				if ("000000".equals(response.getString("ec"))) {

					if (activity.isTurn == -1) {
					
						activity.dialog = DialogHelper.createImageDialog(activity);
						// Touches outside the dialog don't close it, so the dialog stays until
						// code dismisses it.
						activity.dialog.setCanceledOnTouchOutside(false);
						activity.dialog.show();
						new Thread(new SignTask(this)).start();
						
					} else {
						
						AppLog.info("qgy", "二维码加签");
						activity.requestSignData();
						
					}
				} 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }
}
