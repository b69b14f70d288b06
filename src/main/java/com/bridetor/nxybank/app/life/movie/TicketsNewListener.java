package com.bridetor.nxybank.app.life.movie;

import com.common.callback.Marker;

/**
 * Holds the activity reference only; implements Marker with no methods.
 */
class TicketsNewListener implements Marker {

	final TicketsNewActivity activity;

	TicketsNewListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

}
