/*
 * Stores the picked zone index on the activity, reached through the card-area handler's listener,
 * for the submit listener to read.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.callback.IndexListener;

class GameAreaSelectListener implements IndexListener {
	final GameCardAreaResponseHandler responseHandler;
	GameAreaSelectListener(GameCardAreaResponseHandler callback) {
		this.responseHandler = callback;
	}


	@Override
	public void onIndex(int index) {
		responseHandler.callback.activity.zoneIndex = index;
	}
}
