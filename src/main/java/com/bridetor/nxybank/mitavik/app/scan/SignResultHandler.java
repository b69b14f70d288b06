/*
 * Passes the SignResult in msg.obj to ActivityScanResultSim.handleSignResult, then dismisses that
 * activity's loading dialog if one exists. The result is therefore handled before the dialog
 * closes.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SignResultHandler extends Handler {
    final ActivityScanResultSim activity;

    SignResultHandler(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void  handleMessage(Message msg) {
        super.handleMessage(msg);

        // 处理签名结果
        SignResult signResult = (SignResult)msg.obj;
        // 显示签名结果
        activity.handleSignResult(signResult);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
