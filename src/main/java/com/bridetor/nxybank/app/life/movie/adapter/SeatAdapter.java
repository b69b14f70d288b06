/*
 * Lists chosen seats as labeled cells, where each element of seats is a Map with seatRow and
 * seatCol. A cell is inflated once with a SeatViewHolder cached in its tag and is relabeled on
 * every bind.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class SeatAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List seats;

    public SeatAdapter(Context context, List seats) {
        this.inflater = LayoutInflater.from(context);
        this.seats = seats;
    }

    @Override
    public int getCount() {
        return this.seats.size();
    }

    @Override
    public Object getItem(int position) {
        return this.seats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeatViewHolder holder;
        if (convertView == null) {
            holder = new SeatViewHolder(this);
            convertView = this.inflater.inflate(Layout.item_seat, null);
            holder.seatView = (TextView) convertView.findViewById(ResourceIds.itemView);
            convertView.setTag(holder);
        } else {
            holder = (SeatViewHolder) convertView.getTag();
        }
        // The row goes into the first %s and the column into the second, e.g. row 5 and column 12
        // give "5排12座". A missing value prints as null.
        holder.seatView.setText(String.format("%s排%s座", new Object[]{((Map) this.seats.get(position)).get("seatRow"), ((Map) this.seats.get(position)).get("seatCol")}));
        // The background is reapplied on each bind, recycled cells included.
        holder.seatView.setBackgroundResource(DrawableRes.seat_bg);
        return convertView;
    }
}
