/*
 * Receives the iosFirstCheck.do reply for ActivityScanResultSimNew and only logs it, along with
 * the "ec" extra from CodeTables. Nothing in the activity changes.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class FirstCheckCallback implements JsonCallback {
    final ActivityScanResultSimNew activity;

    FirstCheckCallback(ActivityScanResultSimNew activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        Logger.info("qgy",CodeTables.getExtra("ec"));
        if(ret!=null){
            Logger.info("qgy",ret.toString());
        }
    }
}
