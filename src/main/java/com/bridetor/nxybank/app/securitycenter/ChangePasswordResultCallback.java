/*
 * Handles the password-change response: when ec is "0" it shows a success toast and finishes the
 * change-password activity, which it reaches through the owning click listener.
 */
package com.bridetor.nxybank.app.securitycenter;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class ChangePasswordResultCallback implements JsonCallback {
    final ChangePasswordClickListener owner;

    ChangePasswordResultCallback(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        try {
            if (null != json) {
                // 判断交易结果：0成功
                if ("0".equals(((json.get("ec")).toString()))) {
                    ToastUtils.showAltToast(owner.activity, "密码修改成功！");
                    ActivityRouter
                            .finishCurrent(owner.activity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(owner.activity,
                    "后台数据解析，请联系服务器客服！");
        }
    }
}
