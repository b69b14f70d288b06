package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * Runs on the thread that created it. It passes the signing result to submitRecharge and
 * then closes the wait dialog.
 */
class InfoNewActivityHandler extends Handler {
    final QqMoneyRechargeInfoNewActivity activity;

    InfoNewActivityHandler(QqMoneyRechargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// SignTaskNew puts the result of buildSignData here.
		SignResult signData = (SignResult) msg.obj;     
		activity.submitRecharge(signData);
		if (activity.dialog!=null){
		
			activity.dialog.dismiss();
		}
	}
}
