/*
 * Retry button on the order detail screen: a click calls ActivityRouter.popActivitiesAndFinish
 * with the activity and a count of 3.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

class OrderDetailRetryClick implements View.OnClickListener {
	final OrderDetailActivity activity;

	OrderDetailRetryClick(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityRouter.popActivitiesAndFinish(activity, 3);
	}
}
