/*
 * Caches the four text views of an order row, found once when the row is inflated and read back
 * from its tag on reuse.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.widget.TextView;

final class OrderViewHolder {
    final OrderListAdapter adapter;
    TextView nameView;
    TextView priceView;
    TextView statusView;
    TextView timeView;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
