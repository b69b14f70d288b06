/*
 * Holds a main-activity reference for tab changes; onTabChanged has an empty body, so a tab switch
 * runs no code here.
 */
package com.bridetor.nxybank.app;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity mainActivity;


	MainTabChangeListener(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onTabChanged(String s) {
	}
}
