/*
 * Only logs the reply to the open request. mobileNo is not set here, so the next check of the
 * toggle still finds it as it was.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONObject;

/***
 * 开启手机号登录事件回调
 *
 */
class MobileNoOpenResponse implements JsonCallback {
    final MobileNoCheckedChangeListener listener;

    MobileNoOpenResponse(MobileNoCheckedChangeListener mobileNoCheckedChangeListener) {

        this.listener = mobileNoCheckedChangeListener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        Logger.info("qgy", "ret:" + response);
    }
}
