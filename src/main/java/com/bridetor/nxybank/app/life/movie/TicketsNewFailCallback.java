/*
 * Title-bar text click handler for the tickets screen: a click closes the current activity through
 * ActivityRouter, whatever pos is passed.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TicketsNewFailCallback implements TitleBarClickListener {

	final TicketsNewActivity activity;

	TicketsNewFailCallback(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String pos) {
		ActivityRouter.finishCurrent(activity);
	}

}
