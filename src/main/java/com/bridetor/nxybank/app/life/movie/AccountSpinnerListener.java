/*
 * Forwards each spinner selection's position to TicketsActivity.queryAccount, so picking an
 * account starts that account's query; clearing the selection does nothing.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;
import android.widget.AdapterView;

class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {

	final TicketsActivity activity;

	AccountSpinnerListener(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
							   long id) {
		activity.queryAccount(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
