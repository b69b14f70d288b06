/*
 * On any message, moves the activity's view pager to its selectedIndex. The message content is not
 * read.
 */
package com.bridetor.nxybank.app;

import android.app.Activity;
import android.os.Message;

import com.common.base.WeakActivityHandler;

class TabSwitchHandler extends WeakActivityHandler {
	
	final MainActivity activity;

	TabSwitchHandler(MainActivity activity, Activity holder) {
		super(holder);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.viewPager.setCurrentItem(activity.selectedIndex);
	}
}
