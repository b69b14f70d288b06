/*
 * Closes the site list screen when the title bar reports a text click, regardless of which text
 * was clicked.
 */
package com.bridetor.nxybank.app.more.sitequery;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TitleBarBackListener implements TitleBarClickListener {

	final SiteQueryMainActivity activity;

	TitleBarBackListener(SiteQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
