/*
 * Handler that takes a sign result from a message, passes it to the activity's confirm handler,
 * then closes the activity's dialog if one is open.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * 处理面对面转账确认结果
 *
 */
class FaceToFaceResultHandler extends Handler {

    final ActivityScanResultFaceToFace activity;

    FaceToFaceResultHandler(ActivityScanResultFaceToFace activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msgs) {
        super.handleMessage(msgs);
        // msgs.obj must hold a SignResult, or this cast fails.
        SignResult signResult = (SignResult) msgs.obj;
        // 处理返回结果
        activity.handleConfirmResponse(signResult);
        // 关闭对话框
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
