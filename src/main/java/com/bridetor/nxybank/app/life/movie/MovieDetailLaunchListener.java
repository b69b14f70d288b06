/*
 * Handles a tap on a row of the movie list. It copies the cinema's fields from the owning
 * MovieTicketActivity's cinemaDetails map and the tapped movie's fields from its movieList into a
 * Bundle, then opens MovieDetailActivity through ActivityRouter. Both are read at tap time, so any
 * change made to them before the tap shows up in the launched screen's extras.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

class MovieDetailLaunchListener implements AdapterView.OnItemClickListener {
    final MovieTicketActivity activity;

    MovieDetailLaunchListener(MovieTicketActivity movieTicketActivity) {
        this.activity = movieTicketActivity;
    }

    /**
     * The row index i selects the movie in movieList; the clicked view and the row id j are not
     * read. It forwards the same keys as MatchesLaunchListener except has3D and activityStt, so
     * the detail screen receives neither. Absent keys become null strings in the Bundle.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Bundle bundle = new Bundle();
        bundle.putString("cinemaId", (String) this.activity.cinemaDetails.get("cinemaId"));
        bundle.putString("cinemaFlag", (String) this.activity.cinemaDetails.get("cinemaFlag"));
        bundle.putString("cinemaAddress", (String) this.activity.cinemaDetails.get("cinemaAddress"));
        bundle.putString("cinemaName", (String) this.activity.cinemaDetails.get("cinemaName"));
        bundle.putString("score", (String) ((Map) this.activity.movieList.get(i)).get("score"));
        bundle.putString("actor", (String) ((Map) this.activity.movieList.get(i)).get("actor"));
        bundle.putString("director", (String) ((Map) this.activity.movieList.get(i)).get("director"));
        bundle.putString("movieType", (String) ((Map) this.activity.movieList.get(i)).get("movieType"));
        bundle.putString("movieLength", (String) ((Map) this.activity.movieList.get(i)).get("movieLength"));
        bundle.putString("pathVerticalS", (String) ((Map) this.activity.movieList.get(i)).get("pathVerticalS"));
        bundle.putString("movieId", (String) ((Map) this.activity.movieList.get(i)).get("movieId"));
        bundle.putString("country", (String) ((Map) this.activity.movieList.get(i)).get("country"));
        bundle.putString("hot", (String) ((Map) this.activity.movieList.get(i)).get("hot"));
        bundle.putString("movieName", (String) ((Map) this.activity.movieList.get(i)).get("movieName"));
        bundle.putString("publishTime", (String) ((Map) this.activity.movieList.get(i)).get("publishTime"));
        bundle.putInt("position", i);
        ActivityRouter.startActivityWithBundle(this.activity, MovieDetailActivity.class, bundle);
    }
}
