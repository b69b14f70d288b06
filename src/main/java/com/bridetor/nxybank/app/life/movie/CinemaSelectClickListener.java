/*
 * Starts MovieCinemaActivity for a result when clicked, handing it the ticket activity's
 * activityList inside a Bundle.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;

import java.util.ArrayList;

class CinemaSelectClickListener implements View.OnClickListener {
	final MovieTicketActivity ticketActivity;

	public CinemaSelectClickListener(MovieTicketActivity ticketActivity) {
		this.ticketActivity = ticketActivity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		ArrayList list = new ArrayList();
		// The whole activityList goes in as a single element, so the receiver reads a one-element
		// list under "cinemaList".
		list.add(ticketActivity.activityList);
		bundle.putParcelableArrayList("cinemaList", list);
		ActivityRouter.startActivityWithBundleForResult(ticketActivity,
				MovieCinemaActivity.class, bundle, 0);
	}
}
