/*
 * A timer task that posts the activity's flowNo to the server and parses the JSON reply. It stores
 * the reply and its signData on the activity. A state starting with "1" calls submitTrade, and one
 * starting with "2" sends message 0 through the activity's messageHandler. It runs on the Timer's
 * thread, not the UI thread.
 */
package com.bridetor.nxybank.app.qrcode;

import com.bridetor.nxybank.mitavik.app.http.HttpManager;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PayStatusPollTask extends TimerTask{
	final QRcodeSubmitActivity activity;

	PayStatusPollTask(QRcodeSubmitActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		System.gc();
		Logger.info(activity.logTag, "TimerTask start ===============");
		BasicNameValuePair param = new BasicNameValuePair("flowNo", activity.flowNo);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(param);
		// Sends flowNo as the only form parameter and returns the reply body as a string.
		String string = HttpManager.post(params, activity, "waitforRespondios.do");
		Logger.info(activity.logTag, string);
		try {
			// A reply that is not valid JSON, or that lacks the signData or state key, throws
			// JSONException. The exception is caught below and the run ends without acting.
			activity.response = new JSONObject(string);
			if (activity.response != null) {
				activity.signData = activity.response.getString("signData");
				String info = activity.response.getString("state");
				if(info != null){
					// startsWith("1") already covers "1" itself, so both "1" and "10" start the
					// trade.
					if("1".equals(info) || info.startsWith("1")){
						//开始交易
						activity.submitTrade();
					}
					
					if("2".equals(info) || info.startsWith("2")){
						//交易失败
						activity.messageHandler.sendEmptyMessage(0);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}  
}
