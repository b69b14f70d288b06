/*
 * A JSON callback for ActivityScanResetPass that only logs a non-null reply. A null reply is
 * ignored, and the activity is never touched.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class ResetPassJsonCallback implements JsonCallback {
    final ActivityScanResetPass activity;

    ResetPassJsonCallback(ActivityScanResetPass activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {

        if(ret!=null){
            Logger.info("qgy",ret.toString());
        }

    }
}
