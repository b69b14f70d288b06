/*
 * Caches the six child views of a movie row so that binds after the first skip findViewById. The
 * tag on iconView also carries the row position used to discard stale poster loads.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridetor.nxybank.common.views.ButtonView;

final class MovieViewHolder {
    final MovieListAdapter adapter;
    ImageView iconView;
    TextView nameView;
    TextView otherView;
    RatingBar ratingBar;
    ButtonView selectButton;
    TextView scoreView;

    MovieViewHolder(MovieListAdapter adapter) {
        this.adapter = adapter;
    }
}
