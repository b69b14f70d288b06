/*
 * Draws a seat map cell by cell, where each element of seats is a Map whose seatTypeName picks the
 * cell's background drawable. A cell is inflated once, sized to the seat drawable's density-scaled
 * bounds and cached with a SeatGridViewHolder in its tag. Later binds only change the background.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class SeatGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    public List seats;

    public SeatGridAdapter(Context context, List seats) {
        this.inflater = LayoutInflater.from(context);
        this.seats = seats;
        this.context = context;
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
        SeatGridViewHolder holder;
        if (convertView == null) {
            holder = new SeatGridViewHolder(this);
            convertView = this.inflater.inflate(Layout.item_seat, null);
            holder.seatView = (TextView) convertView.findViewById(ResourceIds.itemView);
            // Each cell is sized like the seat drawable at the screen density
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(this.context.getResources(), DrawableRes.seat_enable_l, opts);
            // The size is the drawable's bounds times target density over source density, e.g. 40
            // × 320 / 160 = 80 pixels; integer division truncates.
            int width = (opts.outWidth * opts.inTargetDensity) / opts.inDensity;
            int height = (opts.outHeight * opts.inTargetDensity) / opts.inDensity;
            // The layout parameters are set only on a new cell. A recycled cell keeps the size it
            // was given, and that size is the same for every cell.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            convertView.setTag(holder);
        } else {
            holder = (SeatGridViewHolder) convertView.getTag();
        }
        String seatTypeName = (String) ((Map) this.seats.get(position)).get("seatTypeName");
        // Each of the four known type names picks its own drawable. Any other name sets a
        // transparent background (color 0), leaving the cell blank.
        if (seatTypeName.equals("可选")) {
            holder.seatView.setBackgroundResource(DrawableRes.seat_enable_l);
        } else if (seatTypeName.equals("已选")) {
            holder.seatView.setBackgroundResource(DrawableRes.seat_selected_l);
        } else if (seatTypeName.equals("情侣座")) {
            holder.seatView.setBackgroundResource(DrawableRes.seat_couples_l);
        } else if (seatTypeName.equals("已售")) {
            holder.seatView.setBackgroundResource(DrawableRes.seat_sold_l);
        } else {
            holder.seatView.setBackgroundColor(0);
        }
        return convertView;
    }
}
