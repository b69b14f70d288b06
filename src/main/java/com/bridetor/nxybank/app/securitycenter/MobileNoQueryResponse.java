/*
 * Sets the mobile-login toggle from the "mobileNo" field of the query reply. A usable number ticks
 * the toggle and is kept in activity.mobileNo; every other returned value clears mobileNo and
 * unticks it. A null reply or a missing key unticks the toggle without touching mobileNo.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 手机号查询回调
 *
 */
class MobileNoQueryResponse implements JsonCallback {
    final MobileLoginActivity activity;
    MobileNoQueryResponse(MobileLoginActivity mobileLoginActivity) {
        this.activity = mobileLoginActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            try {
                activity.mobileNo = response.getString("mobileNo");
                //如果返回了有效的手机号信息，那么将控件设置成勾选状态
                if (activity.mobileNo != null && !activity.mobileNo.equals("")) {
                    // The comparison ignores case, so "null", "NULL" and "Null" all count as no
                    // number.
                    if ("null".equalsIgnoreCase(activity.mobileNo)) {
                        activity.mobileNo = null;
                        activity.loginToggle.setChecked(false);
                    } else if (activity.mobileNo.contains("null")) {
                        activity.mobileNo = null;
                        activity.loginToggle.setChecked(false);
                    } else {
                        activity.loginToggle.setChecked(true);
                    }
                } else {
                    activity.mobileNo = null;
                    activity.loginToggle.setChecked(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();

                activity.loginToggle.setChecked(false);
            }
        } else {
            activity.loginToggle.setChecked(false);
        }
    }
}
