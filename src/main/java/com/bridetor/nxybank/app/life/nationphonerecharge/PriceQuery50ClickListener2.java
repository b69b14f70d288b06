/*
 * On click, asks iosQueryPrice.do for the price of a 50.00 top-up under carrier code 002 and
 * passes the reply to PriceQuery50Callback, which updates the main activity. Each click creates
 * its own HttpRequestManager and sends a separate request.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PriceQuery50ClickListener2 implements View.OnClickListener {

	final NationPhoneRechargeMainActivity activity;
    PriceQuery50ClickListener2(
            NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        super();
        activity = nationPhoneRechargeMainActivity;
    }

	@Override
	public void onClick(View arg0) {
		List<NameValuePair> parame = new ArrayList<NameValuePair>();
		parame.add(new BasicNameValuePair("companyName", "002"));//运营商代码
		parame.add(new BasicNameValuePair("limit", "50.00"));
		HttpRequestManager manager = new HttpRequestManager();
        manager.send(activity, "iosQueryPrice.do", parame);
        manager.setResponseCallback(new PriceQuery50Callback(this));
		
	}

}
