/*
 * Title-bar click handler that closes the TicketsActivity it was built with through
 * ActivityRouter.finishCurrent, whatever text was clicked.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ExitCallback implements TitleBarClickListener {

	final TicketsActivity activity;

	ExitCallback(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
