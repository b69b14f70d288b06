package com.bridetor.nxybank.app.login;

import android.os.Bundle;
import android.os.Message;

import com.bridetor.nxybank.app.more.sitequery.MapApplication;

class CardCheckTask implements Runnable{
	final SettingResponseHandler handler;
	
	CardCheckTask(SettingResponseHandler sh) {
		this.handler = sh;
	}

	@Override
	public void run() {
		// needsKeyPasswordChange runs off the UI thread. Its result returns through the activity handler as
		// what 0 with "flag", the same shape SettingResponseHandler sends.
		boolean flag = ((MapApplication)handler.activity.getApplication()).getBakApi().needsKeyPasswordChange();
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putBoolean("flag", flag);
		msg.what = 0;
		msg.setData(bundle);
		handler.activity.handler.sendMessage(msg);
	}
}
