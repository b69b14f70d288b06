/*
 * Reads the "settingValue" setting from a JSON reply into the CodeTables check flag, then reports
 * to the activity handler with a what-0 message carrying a "flag" boolean. When the
 * PreferenceStore value isHasCard written by LogonResponseHandler is 1, it shows a loading dialog
 * and leaves the flag to CardCheckTask on a background thread. Otherwise it sends false at once.
 */
package com.bridetor.nxybank.app.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.views.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SettingResponseHandler implements JsonCallback {
	
	final LoginActivity activity;
	
	SettingResponseHandler(LoginActivity la) {
		this.activity = la;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			// A null reply sends nothing to the handler.
			if (json != null) {
				Object object = json.get("settingValue");
				String checkString = object.toString();
				// Values other than "true", "false" and "null" leave the current check setting
				// unchanged.
				if ("false".equals(checkString) || null == checkString || "null".equals(checkString)) {
					CodeTables.setCheckEnabled(false);
				} else if("true".equals(checkString)) {
					CodeTables.setCheckEnabled(true);
				}
				if(activity.cardHelper.getInt("isHasCard")==1){
					activity.progressDialog = DialogHelper.createLoadingDialog((Context) activity);
					activity.progressDialog.setCanceledOnTouchOutside(false);
					if(!activity.progressDialog.isShowing()){
						activity.progressDialog.show();
					}
					new Thread(new CardCheckTask(this)).start();
				}else{
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putBoolean("flag", false);
					msg.what = 0;
					msg.setData(bundle);
					activity.handler.sendMessage(msg);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			CodeTables.setCheckEnabled(true);
			// A missing settingValue enables the check and sends what 0 with no "flag" in its
			// data.
			activity.handler.sendEmptyMessage(0);
		}
	}
}
