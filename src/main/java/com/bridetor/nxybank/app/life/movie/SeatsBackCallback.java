/*
 * Closes the seat screen on any title bar tap; the text argument is ignored, so every title bar
 * item acts as back.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SeatsBackCallback implements TitleBarClickListener {
	final MovieSeatsActivity seatsActivity;

	public SeatsBackCallback(MovieSeatsActivity seatsActivity) {
		this.seatsActivity = seatsActivity;
	}
	
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(seatsActivity);
	}
}
