/*
 * Sends the device-unbind request "iosMobileDeviceDisBurden.do" with the getOutput1() value of
 * confirmCodeEdit and the app version id. UnbindResponseHandler handles the reply. When
 * getPassLevel()[0] is 0, the field gets focus and a password prompt is shown instead.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class UnbindClickListener implements View.OnClickListener {
    final SettingAccountUnbindleActivity activity;
    UnbindClickListener(SettingAccountUnbindleActivity settingAccountUnbindleActivity) {
        this.activity =settingAccountUnbindleActivity;
    }

    @Override
    public void onClick(View v) {
        // Only element 0 of the array is tested. Any value other than 0 lets the request go out.
        if (activity.confirmCodeEdit.getPassLevel()[0] == 0) {
            activity.confirmCodeEdit.requestFocus();
            ToastUtils.showShortToast(activity,
                    "请输入交易密码！");
        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("password",
                    activity.confirmCodeEdit.getOutput1()));
            params.add(new BasicNameValuePair("versionId", VersionUtil.getVersionId(activity)));

            final HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosMobileDeviceDisBurden.do", params);
            // On a null reply the handler clears confirmCodeEdit, so a new entry is needed before
            // retrying.
            manager.setResponseCallback(new UnbindResponseHandler(this));
        }
    }
}
