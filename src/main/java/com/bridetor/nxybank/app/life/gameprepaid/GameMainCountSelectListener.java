/*
 * Stores the picked account index in the shared CodeTables.count and asks the activity to query
 * that account.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

class GameMainCountSelectListener implements IndexListener {
	final GameMainActivity activity;

	GameMainCountSelectListener(GameMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int i) {
		// The submit listener later reads this static count to pick the entry from accountNoList.
		CodeTables.count = i;
		activity.queryAccount(CodeTables.count);
	}
}
