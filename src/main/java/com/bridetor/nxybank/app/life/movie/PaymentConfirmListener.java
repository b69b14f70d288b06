/*
 * A title-bar text tap on the payment screen calls ActivityRouter.popActivitiesAndFinish with the
 * activity and a count of 3, ignoring the text.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PaymentConfirmListener implements TitleBarClickListener {
	final PaymentActivity activity;

	PaymentConfirmListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.popActivitiesAndFinish(activity, 3);
	}
}
