/*
 * A title-bar text tap on the order inquiry screen closes that screen through
 * ActivityRouter.finishCurrent. The tapped text is not examined.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class OrderInquiryConfirmListener implements TitleBarClickListener {
	final OrderInquiryActivity activity;

	OrderInquiryConfirmListener(OrderInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
