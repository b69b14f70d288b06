package com.bridetor.nxybank.app.more.sitequery;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes the branch map on any title bar click, back to the list.
 */
class MapActivityCallback implements TitleBarClickListener {

	final SiteQueryMapActivity activity;

	MapActivityCallback(SiteQueryMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
