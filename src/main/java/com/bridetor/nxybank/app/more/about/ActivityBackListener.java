/*
 * Title bar listener for AboutUsActivity that finishes it through ActivityRouter on any title text
 * click, whichever side was tapped.
 */
package com.bridetor.nxybank.app.more.about;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ActivityBackListener implements TitleBarClickListener {
	
	final AboutUsActivity activity;
	
	ActivityBackListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
