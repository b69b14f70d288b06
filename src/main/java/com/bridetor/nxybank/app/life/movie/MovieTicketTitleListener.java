/*
 * Routes title bar taps on the movie ticket screen by the tag text it receives: "subTitle" opens a
 * city list dialog, "left" closes the screen, and any other tag opens OrderInquiryActivity.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.common.view.MessageDialog;

class MovieTicketTitleListener implements TitleBarClickListener {
	final MovieTicketActivity ticketActivity;

	public MovieTicketTitleListener(MovieTicketActivity ticketActivity) {
		this.ticketActivity = ticketActivity;
	}

	@Override
	public void onTextClick(String text) {
		if ("subTitle".equals(text)) {
			// The item listener keeps this listener so it can reach the ticket activity when a
			// city is picked.
			TicketPopupItemListener itemListener = new TicketPopupItemListener(this);
			MessageDialog.showListDialog(ticketActivity, ticketActivity.cityList, itemListener);
		} else if ("left".equals(text)) {
			ActivityRouter.finishCurrent(ticketActivity);
		} else {
			ActivityRouter.startActivityFromContext(ticketActivity,
					OrderInquiryActivity.class);
		}
	}
}
