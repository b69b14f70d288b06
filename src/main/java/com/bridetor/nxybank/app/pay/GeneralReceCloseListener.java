/*
 * Finishes GeneralReceActivity through ActivityRouter when title-bar text is clicked, whatever
 * that text is.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Callback: close the current activity.
 */
class GeneralReceCloseListener implements TitleBarClickListener {
	final GeneralReceActivity activity;

	GeneralReceCloseListener(GeneralReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
