/*
 * Title-bar text click handler for the showings screen: a click closes the current activity
 * through ActivityRouter, whatever pos is passed.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MovieMatchesFailCallback implements TitleBarClickListener {
	final MovieMatchesActivity activity;

	MovieMatchesFailCallback(MovieMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String pos) {
		ActivityRouter.finishCurrent(activity);
	}

}
