/*
 * Takes a SignResult carried in msg.obj, passes it to the activity's handleResponse and then
 * dismisses the wait dialog if one was created.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class InfoActivityHandler extends Handler {
    final QqMoneyRechargeInfoActivity activity;

    InfoActivityHandler(QqMoneyRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		SignResult signData = (SignResult) msg.obj;     
		activity.handleResponse(signData);
		if (activity.dialog!=null){
		
			activity.dialog.dismiss();
		}
	}
}
