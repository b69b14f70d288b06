package com.bridetor.nxybank.app.life.movie;

import com.common.callback.Marker;

class TicketsListener implements Marker {

	final TicketsActivity activity;

	TicketsListener(final TicketsActivity activity) {
		this.activity = activity;
	}
}
