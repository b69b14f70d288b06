/*
 * Closes the order detail screen through ActivityRouter.finishCurrent whenever its title-bar text
 * is tapped, ignoring the text passed in.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class OrderDetailConfirmListener implements TitleBarClickListener {
	final OrderDetailActivity activity;

	OrderDetailConfirmListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
