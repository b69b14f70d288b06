/*
 * A title-bar text tap on the payment failure screen calls ActivityRouter.clearToMain with the
 * activity, ignoring the tapped text.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PayFailConfirmListener implements TitleBarClickListener {
	final PayResultFailActivity activity;

	PayFailConfirmListener(PayResultFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}
}
