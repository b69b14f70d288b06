/*
 * Holds the three child views of a cinema row, found once at inflation and reused through the
 * row's tag on each later bind.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CinemaViewHolder {
    final CinemaListAdapter adapter;
    TextView addressView;
    ImageView iconView;
    TextView nameView;

    CinemaViewHolder(CinemaListAdapter adapter) {
        this.adapter = adapter;
    }
}
