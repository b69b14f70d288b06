/*
 * Handles the carrier lookup reply for a typed phone number and starts the next request in the
 * chain. It clears the three package lists on the activity, takes the carrier name from the
 * postFee field and shows it. It then asks iosShowFlowLimit.do for that carrier's packages, and
 * FlowLimitResponseHandler uses that reply to refill the lists. Any exception shows a toast, and
 * no follow-up request is sent.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.util.Log;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class CompanyNameResponseHandler implements JsonCallback{

	final PhoneNumberWatcher phoneWatcher;
	
	CompanyNameResponseHandler(PhoneNumberWatcher phoneWatcher) {
		this.phoneWatcher = phoneWatcher;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		Log.d("TAG", "---ret312--"+ret);
		// Clearing happens even when the reply is null, so packages left over from an earlier
		// number never stay on screen.
		if (phoneWatcher.activity.discountNames != null || phoneWatcher.activity.discountValues != null) {
			phoneWatcher.activity.discountNames.clear();
			phoneWatcher.activity.discountValues.clear();
			phoneWatcher.activity.discountIds.clear();
		}
		if (ret != null) {
			try {
			
				// postFee is '|'-separated; the part after the last '|' is the carrier company
				phoneWatcher.activity.flowAmount = ret.getString("postFee"); 
				phoneWatcher.activity.selectedBranch = phoneWatcher.activity.flowAmount.substring(
						phoneWatcher.activity.flowAmount.lastIndexOf("|") + 1,
						phoneWatcher.activity.flowAmount.length());
				// For "x|Y|Z", the middle part "Y" is shown followed by the carrier "Z", giving
				// "YZ". For "A|B", the middle part is empty and only "B" is shown. With no '|' at
				// all, the start index becomes -1, substring throws, and the catch shows the
				// toast.
				phoneWatcher.activity.carrierView.setText(""+ phoneWatcher.activity.flowAmount.substring(
								Math.min(phoneWatcher.activity.flowAmount.indexOf("|") + 1,
										phoneWatcher.activity.flowAmount.lastIndexOf("|")),
								phoneWatcher.activity.flowAmount.lastIndexOf("|"))
								+ phoneWatcher.activity.selectedBranch);

				List<NameValuePair> flowLimitParams = new ArrayList<NameValuePair>();
				flowLimitParams.add(new BasicNameValuePair("companyName",
						phoneWatcher.activity.selectedBranch));
				HttpRequestManager comp = new HttpRequestManager();
				comp.send(phoneWatcher.activity, "iosShowFlowLimit.do", flowLimitParams);
				comp.setResponseCallback(new FlowLimitResponseHandler(CompanyNameResponseHandler.this));
			}catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShortToast(phoneWatcher.activity, "后台数据解析，请联系服务器客服！");
			}
		}
	
		
	}

}
