package com.bridetor.nxybank.app;

import android.os.Bundle;
import android.os.Message;

import com.bridetor.nxybank.app.more.sitequery.MapApplication;

/**
 * Runs needsKeyPasswordChange off the UI thread. The boolean result is sent under the key "flag" in the message
 * data, and what stays 0.
 */
class SignCheckRunnable implements Runnable {
	final MainMenuClickListener owner;

	SignCheckRunnable(MainMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The application object must be a MapApplication, or this cast throws.
		boolean flag = ((MapApplication) (owner.mainActivity.getApplication())).getBakApi().needsKeyPasswordChange();

		Message m = new Message();
		Bundle b = new Bundle();
		b.putBoolean("flag", flag);
		m.setData(b);
		owner.mainActivity.uiHandler.sendMessage(m);
	}

}
