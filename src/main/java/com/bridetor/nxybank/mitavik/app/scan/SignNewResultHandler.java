/*
 * Passes the SignResult carried in msg.obj to ActivityScanResultSimNew.handleSignResult, and only
 * then dismisses the progress dialog, so the dialog stays up while the result is acted on.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SignNewResultHandler extends Handler {

    final ActivityScanResultSimNew activity;

    SignNewResultHandler(ActivityScanResultSimNew activity) {
        this.activity = activity;
    }
    @Override
    public void  handleMessage(Message msg) {
        super.handleMessage(msg);

        // 处理签名结果
        SignResult signResult = (SignResult)msg.obj;
        // 显示签名结果
        activity.handleSignResult(signResult);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
