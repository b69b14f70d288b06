/*
 * Binds one row's select button to a fixed list position and forwards clicks to the adapter's
 * MovieSelectListener. That listener must be set through setSelectListener before any click.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.view.View;

class MovieClickListener implements View.OnClickListener {
    final MovieListAdapter adapter;
    private final int position;

    MovieClickListener(MovieListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onSelect(this.position);
    }
}
