/*
 * Click listener that hands off to TicketsActivity.submitOrder, so all the submit logic stays in
 * the activity.
 */
package com.bridetor.nxybank.app.life.movie;

class TicketsButtonListener implements android.view.View.OnClickListener {

	final TicketsActivity activity;

	TicketsButtonListener(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(android.view.View v) {
		activity.submitOrder();
	}
}
