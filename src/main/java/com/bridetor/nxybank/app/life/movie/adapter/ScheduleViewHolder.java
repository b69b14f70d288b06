/*
 * Caches the six child views of a showing row; bankPriceView is shown or hidden on each bind
 * depending on the row's activityFlag.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.TextView;

import com.bridetor.nxybank.common.views.ButtonView;

final class ScheduleViewHolder {
    final ScheduleAdapter adapter;
    TextView bankPriceView;
    TextView hallView;
    TextView priceView;
    ButtonView selectButton;
    TextView timeView;
    TextView typeView;

    ScheduleViewHolder(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }
}
