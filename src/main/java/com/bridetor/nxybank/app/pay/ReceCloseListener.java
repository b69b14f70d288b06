/*
 * Finishes ReceActivity through ActivityRouter when title-bar text is clicked, whatever that text
 * is.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ReceCloseListener implements TitleBarClickListener {
	final ReceActivity activity;

	ReceCloseListener(ReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
