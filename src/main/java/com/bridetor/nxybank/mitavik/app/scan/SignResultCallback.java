/*
 * Handles the server reply after ActivityScanResultSim submits a signature. It shows a completion
 * toast, logs the "ec" extra and the reply, and finishes the activity. The toast and finish happen
 * even when the reply is null.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class SignResultCallback implements JsonCallback {
    final ActivityScanResultSim activity;

    SignResultCallback(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void onJsonReceived(JSONObject ret) {
        ToastUtils.showAltToast(ActivityScanResultSim.context, "加签完成！");
        Logger.debug("qgy","ec"+CodeTables.getExtra("ec"));
        if(ret!=null){
            Logger.debug("qgy",ret.toString());
        }
        else
        {
            Logger.debug("qgy","ret==null");
        }
        activity.finish();
    }
}
