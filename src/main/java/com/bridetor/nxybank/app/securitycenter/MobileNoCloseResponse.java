/*
 * Logs the reply to the close request and sets the activity's mobileNo to null, whatever the reply
 * is. A later check of the toggle then sends the open request again.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONObject;

/***
 * 关闭手机号登录事件回调
 *
 */
class MobileNoCloseResponse implements JsonCallback {

    final MobileNoCheckedChangeListener listener;

    MobileNoCloseResponse(MobileNoCheckedChangeListener mobileNoCheckedChangeListener) {

        this.listener = mobileNoCheckedChangeListener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        Logger.info("qgy", "ret:" + response);
        listener.activity.mobileNo = null;
    }
}
