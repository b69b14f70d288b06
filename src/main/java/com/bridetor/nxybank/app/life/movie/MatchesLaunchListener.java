/*
 * Reacts to a movie being picked in a cinema's movie list. It packs the cinema's details and the
 * chosen movie's fields into a Bundle and opens MovieMatchesActivity through ActivityRouter. It
 * reads the cinemaDetails map, movieList and activityFlag of the MovieTicketActivity it was built
 * with, so those must be filled before onSelect runs.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.life.movie.listener.MovieSelectListener;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.Map;

class MatchesLaunchListener implements MovieSelectListener {
    final MovieTicketActivity activity;

    MatchesLaunchListener(MovieTicketActivity movieTicketActivity) {
        this.activity = movieTicketActivity;
    }

    /**
     * position indexes movieList, and each movie field is read from the Map at that index and cast
     * to String. A missing key puts null into the Bundle, while a non-String value throws
     * ClassCastException. Unlike MovieDetailLaunchListener, this one also forwards has3D and
     * passes the activity's activityFlag under the key activityStt.
     */
    @Override // com.bridetor.nxybank.app.life.movie.listener.MovieSelectListener
    public void onSelect(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("cinemaId", (String) this.activity.cinemaDetails.get("cinemaId"));
        bundle.putString("cinemaFlag", (String) this.activity.cinemaDetails.get("cinemaFlag"));
        bundle.putString("cinemaAddress", (String) this.activity.cinemaDetails.get("cinemaAddress"));
        bundle.putString("cinemaName", (String) this.activity.cinemaDetails.get("cinemaName"));
        bundle.putString("score", (String) ((Map) this.activity.movieList.get(position)).get("score"));
        bundle.putString("actor", (String) ((Map) this.activity.movieList.get(position)).get("actor"));
        bundle.putString("director", (String) ((Map) this.activity.movieList.get(position)).get("director"));
        bundle.putString("movieType", (String) ((Map) this.activity.movieList.get(position)).get("movieType"));
        bundle.putString("movieLength", (String) ((Map) this.activity.movieList.get(position)).get("movieLength"));
        bundle.putString("pathVerticalS", (String) ((Map) this.activity.movieList.get(position)).get("pathVerticalS"));
        bundle.putString("movieId", (String) ((Map) this.activity.movieList.get(position)).get("movieId"));
        bundle.putString("country", (String) ((Map) this.activity.movieList.get(position)).get("country"));
        bundle.putString("hot", (String) ((Map) this.activity.movieList.get(position)).get("hot"));
        bundle.putString("has3D", (String) ((Map) this.activity.movieList.get(position)).get("has3D"));
        bundle.putString("movieName", (String) ((Map) this.activity.movieList.get(position)).get("movieName"));
        bundle.putString("publishTime", (String) ((Map) this.activity.movieList.get(position)).get("publishTime"));
        bundle.putString("activityStt", this.activity.activityFlag);
        // This is only a log line; the flag it prints is the same value stored under activityStt
        // above.
        AppLog.info("dev", "传到下一界面的activityStt是什么啊: " + this.activity.activityFlag);
        bundle.putInt("position", position);
        ActivityRouter.startActivityWithBundle(this.activity, MovieMatchesActivity.class, bundle);
    }
}
