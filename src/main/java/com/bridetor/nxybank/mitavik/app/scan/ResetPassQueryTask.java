/*
 * Queries BakApi with activity.certNo and places the Result in a new Message's obj for
 * activity.handler. The reply is therefore handled on that handler's thread, not on the thread
 * running this task.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Message;

import com.mitavik.bakapp.BakApi;
import com.mitavik.bakapp.Result;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;

class ResetPassQueryTask implements Runnable {
    final ActivityScanResetPass activity;

    ResetPassQueryTask(ActivityScanResetPass activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        BakApi bakApi = ((MapApplication) activity.getApplication()).getBakApi();
        Result result = bakApi.queryByKey(activity.certNo);
        Message msg = new Message();
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
