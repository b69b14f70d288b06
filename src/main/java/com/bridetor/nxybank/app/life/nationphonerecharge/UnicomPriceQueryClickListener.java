/*
 * Requests the price of a 20.00 top-up for company code 002 when the attached view is clicked.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;

/**
 * 联通20元面额点击监听。
 * <p>向后端查询联通（002）20元面额的应付价格。</p>
 */
class UnicomPriceQueryClickListener implements View.OnClickListener {
    final NationPhoneRechargeMainActivity activity;

    UnicomPriceQueryClickListener(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        this.activity = nationPhoneRechargeMainActivity;
    }

    @Override
    public void onClick(final View view) {
        // The parameters are fixed, so every click sends the same request whichever button in
        // group1 is checked.
        final List<NameValuePair> list = new ArrayList<NameValuePair>();
        // This has the same request shape as the 003 listeners, but with company code 002 at
        // 20.00. The reply goes to PriceResultHandler.
        list.add(new BasicNameValuePair("companyName", "002"));
        list.add(new BasicNameValuePair("limit", "20.00"));
        // A new manager is created on each click, so repeated clicks send separate requests.
        final HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this.activity, "iosQueryPrice.do", list);
        httpRequestManager.setResponseCallback(new PriceResultHandler(this));
    }
}
