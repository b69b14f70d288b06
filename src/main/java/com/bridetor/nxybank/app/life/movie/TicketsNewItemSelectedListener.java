/*
 * Reloads account details when a spinner selection changes, passing the new position to
 * activity.loadAccount. Clearing the selection does nothing.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;
import android.widget.AdapterView;

class TicketsNewItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final TicketsNewActivity activity;

	TicketsNewItemSelectedListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		activity.loadAccount(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
