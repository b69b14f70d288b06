/*
 * On click, asks the server through "iosQueryPrice.do" for the price of the 10.00 top-up, sending
 * company code "003" with that limit. The reply goes to Price10ResponseCallback, which writes the
 * price back into the main activity.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class Price10QueryListener implements View.OnClickListener {
	final NationPhoneRechargeMainActivity activity;

	Price10QueryListener(NationPhoneRechargeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		 List<NameValuePair> params = new ArrayList<NameValuePair>();
		 params.add(new
		 BasicNameValuePair("companyName","003"));
		 params.add(new BasicNameValuePair("limit","10.00"));
		
		 HttpRequestManager request = new HttpRequestManager();
		 request.send(activity,"iosQueryPrice.do", params);
		 request.setResponseCallback(new Price10ResponseCallback(this));
	}

}
