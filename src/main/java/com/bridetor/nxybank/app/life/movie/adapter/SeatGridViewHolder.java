/*
 * Caches a grid cell's single text view so that recycled cells skip findViewById.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.TextView;

public final class SeatGridViewHolder {
    final SeatGridAdapter adapter;
    public TextView seatView;

    public SeatGridViewHolder(SeatGridAdapter adapter) {
        this.adapter = adapter;
    }
}
