package com.bridetor.nxybank.app.life.movie;

import com.common.base.Callback;
import com.common.view.ToastUtils;

/**
 * Runs when the order submit (iosOrderSubmit.do) timed out: the user is told to submit again.
 */
class TicketsNewListener implements Callback {

	final TicketsNewActivity activity;

	TicketsNewListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		ToastUtils.showShortToast(activity, "订单提交超时，请重新提交！");
	}
}
