/*
 * Caches the single text view of a seat label cell for reuse through its tag.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.TextView;

public final class SeatViewHolder {
    final SeatAdapter adapter;
    public TextView seatView;

    public SeatViewHolder(SeatAdapter adapter) {
        this.adapter = adapter;
    }
}
