/*
 * On click, posts a price query to iosQueryPrice.do with companyName "001" and limit "100.00". It
 * then registers PriceQuery100Callback2, so the reply updates the activity's price fields. Each
 * click builds a new HttpRequestManager, so repeated clicks send separate queries.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;

class PriceQuery100ClickListener3 implements View.OnClickListener {

	final NationPhoneRechargeMainActivity activity;

	PriceQuery100ClickListener3(NationPhoneRechargeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// 参数设置
		List<NameValuePair> nvps = new ArrayList<>();
		nvps.add(new BasicNameValuePair("companyName", "001"));
		nvps.add(new BasicNameValuePair("limit", "100.00"));

		// 发送请求
		HttpRequestManager httpRequest = new HttpRequestManager();
		httpRequest.send(activity, "iosQueryPrice.do", nvps);

		// 查询回调用户点击响应功能
		httpRequest.setResponseCallback(new PriceQuery100Callback2(this));
	}
}
