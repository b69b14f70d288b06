/*
 * Receives the SignResult that SignRunnable sends, passes it to the second activity's
 * handleResponse, and then dismisses the loading dialog that OrderResultCallback showed.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SecondActivityHandler extends Handler {

    final NationPhoneRechargeSecondActivity activity;

    SecondActivityHandler(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        // The no-argument Handler binds to the Looper of the thread that constructs it, so
        // handleMessage runs there, not on the signing thread.
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SignResult signResult = (SignResult) msg.obj;
		//将加签结果交给页面处理
        activity.handleResponse(signResult);

        //关闭加载进度条
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
