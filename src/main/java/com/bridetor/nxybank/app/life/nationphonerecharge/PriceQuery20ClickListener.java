/*
 * Sends a price request for company code 003 with a limit of 20.00 when the attached view is
 * clicked. The reply goes to PriceResponse20Handler, which shows the price in couponHintText.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;

/**
 * 面额点击监听（20元）。
 * <p>向后端查询电信（003）该面额的应付价格。</p>
 */
class PriceQuery20ClickListener implements View.OnClickListener {
    final NationPhoneRechargeMainActivity activity;

    PriceQuery20ClickListener(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        this.activity = nationPhoneRechargeMainActivity;
    }

    @Override
    public void onClick(final View view) {
        // The parameters are constant, so every click sends the same request and the view argument
        // is ignored.
        final List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("companyName", "003"));
        list.add(new BasicNameValuePair("limit", "20.00"));
        final HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this.activity, "iosQueryPrice.do", list);
        httpRequestManager.setResponseCallback(new PriceResponse20Handler(this));
    }
}
