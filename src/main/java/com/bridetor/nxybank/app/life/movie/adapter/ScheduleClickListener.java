/*
 * Binds one showing row's select button to its position and forwards clicks to the
 * ScheduleAdapter's listener. setSelectListener must have set that listener before the first
 * click.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.view.View;

class ScheduleClickListener implements View.OnClickListener {
    final ScheduleAdapter adapter;
    private final int position;

    ScheduleClickListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onSelect(this.position);
    }
}
