package com.bridetor.nxybank.app.life.movie;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0, sent a second after the day tabs are built (buildTabs switches to the second tab
 * first): switches back to the first day, so its show times are listed.
 */
class MatchesDelayHandler extends Handler {

	final MovieMatchesActivity activity;

	MatchesDelayHandler(MovieMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.tabHost.setCurrentTab(0);
		}
	}
}
