package com.bridetor.nxybank.app.life.movie;

import android.widget.TabHost;

import java.util.List;

/**
 * A day tab was chosen: its show times (the date group with the tab's index, the tab id) become
 * the listed sessions.
 */
class MovieTabChangeListener implements TabHost.OnTabChangeListener {

	final MovieMatchesActivity activity;

	MovieTabChangeListener(MovieMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId == null) {
			return; // no tab at the chosen index (a schedule of one day has one tab)
		}
		activity.sessions.clear();
		activity.sessions.addAll((List) activity.groups.get(Integer.parseInt(tabId)));
		activity.scheduleAdapter.notifyDataSetChanged();
	}
}
