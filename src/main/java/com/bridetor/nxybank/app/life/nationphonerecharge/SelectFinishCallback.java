/*
 * Tapping the query form's title-bar text closes only that screen. The tapped text is ignored.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SelectFinishCallback implements TitleBarClickListener {

	final NationPhoneSelectActivity activity;

	SelectFinishCallback(NationPhoneSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}

}
