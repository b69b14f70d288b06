/*
 * Sends a request to "iosMobileNoCtr.do" when the mobile-login toggle on MobileLoginActivity
 * changes. Checking it with no stored mobileNo sends operationType "0", handled by
 * MobileNoOpenResponse. Unchecking it sends "1", handled by MobileNoCloseResponse. Checking it
 * while mobileNo is already set sends nothing; MobileNoQueryResponse leaves that state when it
 * ticks the toggle for a known number.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.widget.CompoundButton;

import com.common.base.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/***
 * 手机号绑定状态修改监听器
 *
 */
class MobileNoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MobileLoginActivity activity;
    MobileNoCheckedChangeListener(MobileLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // For example, with mobileNo set and the box becoming checked, neither branch runs.
        if (isChecked && activity.mobileNo == null) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("operationType", "0"));
            final HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosMobileNoCtr.do", params);
            manager.setResponseCallback(new MobileNoOpenResponse(MobileNoCheckedChangeListener.this));
        } else if (!isChecked) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("operationType", "1"));
            final HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosMobileNoCtr.do", params);
            manager.setResponseCallback(new MobileNoCloseResponse(MobileNoCheckedChangeListener.this));
        }
    }
}
