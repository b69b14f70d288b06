package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Opens the movie's detail screen with the extras this screen was opened with (the same movie and
 * cinema fields that the movie list passes to MovieDetailActivity).
 */
class MovieDetailButtonClickListener implements View.OnClickListener {

	final MovieMatchesActivity activity;

	MovieDetailButtonClickListener(MovieMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityWithBundle(activity, MovieDetailActivity.class,
				activity.getIntent().getExtras());
	}
}
