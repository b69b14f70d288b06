/*
 * When a showing is picked, this copies that showing's session map from activity.sessions and the
 * cinema and movie extras from the activity's own intent into a Bundle, then opens
 * MovieSeatsActivity with it. The price passed on depends on the session's activityFlag, and
 * activity.date is set as a side effect of the choice.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.life.movie.listener.MovieSelectListener;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.Map;

class MovieMatchesItemClickListener implements MovieSelectListener {

	final MovieMatchesActivity activity;

	MovieMatchesItemClickListener(MovieMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int pos) {
		Intent intent = activity.getIntent();
		Bundle bundle = new Bundle();
		bundle.putString("cinemaFlag", activity.getIntent().getStringExtra(
				"cinemaFlag"));
		// Each sessions entry is used as a raw Map of string values, so pos must be a valid index
		// into activity.sessions and each read value must be a String or the cast fails.
		bundle.putString("planId", (String)((Map) activity.sessions.get(pos))
				.get(
				"planId"));
		bundle.putString("movieName", intent.getStringExtra("movieName"));
		bundle.putString("cinemaName", intent.getStringExtra("cinemaName"));
		bundle.putString("movieTime", (String)((Map) activity.sessions.get(pos)).get(
				"featureTime"));
		bundle.putString("hallName", (String)((Map) activity.sessions.get(pos)).get(
				"hallName"));
		bundle.putString("screenType", (String)((Map) activity.sessions.get(pos)).get(
				"screenType"));
		bundle.putString("language", (String)((Map) activity.sessions.get(pos)).get(
				"language"));
		bundle.putString("cinemaId", intent.getStringExtra("cinemaId"));
		bundle.putString("movieId", intent.getStringExtra("movieId"));
		// An activityFlag of "1" sends bankPrice as standardPrice and sets date to "1". Any other
		// value, including null, sends the regular standardPrice and sets date to "0". For
		// example, flag "1" with bankPrice "19.9" and standardPrice "45" gives the seats screen
		// 19.9.
		if ("1".equals((String)((Map) activity.sessions.get(pos)).get("activityFlag"))) {
			activity.date = "1";
			bundle.putString("standardPrice", (String)((Map) activity.sessions.get(
					pos)).get("bankPrice"));
		} else {
			activity.date = "0";
			bundle.putString("standardPrice", (String)((Map) activity.sessions.get(
					pos)).get("standardPrice"));
		}
		// The raw flag and actNo are forwarded along with the chosen price.
		bundle.putString("activityFlag", (String)((Map) activity.sessions.get(pos)).get(
				"activityFlag"));
		bundle.putString("actNo", (String)((Map) activity.sessions.get(pos)).get("actNo"));
		// These dev-tag logs only print the flag, both prices and the ids; the bundle is not
		// changed.
		AppLog.info("dev", "activityFlag是什么啊: "
				+ (String)((Map) activity.sessions.get(pos)).get("activityFlag"));
		AppLog.info("dev", "MovieMatchesActivity传递到后面的standardPrice是什么啊: "
				+ (String)((Map) activity.sessions.get(pos)).get("standardPrice"));
		AppLog.info("dev", "MovieMatchesActivity传递到后面的bankPrice是什么啊: "
				+ (String)((Map) activity.sessions.get(pos)).get("bankPrice"));
		AppLog.info("dev", "MovieMatchesActivity传递到后面的cinemaId是什么啊: "
				+ intent.getStringExtra("cinemaId"));
		AppLog.info("dev", "MovieMatchesActivity传递到后面的movieId是什么啊: "
				+ intent.getStringExtra("movieId"));

		ActivityRouter.startActivityWithBundle(activity,
				MovieSeatsActivity.class, bundle);
	}

}
