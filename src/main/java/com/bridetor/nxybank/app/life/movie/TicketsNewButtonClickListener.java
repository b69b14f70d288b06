/*
 * Click handler that calls activity.submitOrder for each click, whichever view it was attached to.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

/**
 * 提交按钮监听器
 * 
 */
class TicketsNewButtonClickListener implements View.OnClickListener {

	final TicketsNewActivity activity;

	TicketsNewButtonClickListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitOrder();
	}
}
