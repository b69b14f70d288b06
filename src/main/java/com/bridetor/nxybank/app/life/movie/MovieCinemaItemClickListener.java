/*
 * Returns the tapped cinema's name, address and activityStt to the calling activity as a RESULT_OK
 * intent, then closes the picker.
 */
package com.bridetor.nxybank.app.life.movie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

class MovieCinemaItemClickListener implements AdapterView.OnItemClickListener {

	final MovieCinemaActivity activity;

	MovieCinemaItemClickListener(MovieCinemaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes activity.cinemas directly. The extras use the same three keys as the
		// cinema maps built in CinemaListCallback2.
		intent.putExtra("cinemaName",
				activity.cinemas.get(position).get("cinemaName"));
		intent.putExtra("cinemaAddress",
				activity.cinemas.get(position).get("cinemaAddress"));
		intent.putExtra("activityStt",
				activity.cinemas.get(position).get("activityStt"));
		// The result is set before finishCurrent is called, so it is in place when the activity
		// ends.
		activity.setResult(Activity.RESULT_OK, intent);
		ActivityRouter.finishCurrent(activity);
	}
}
