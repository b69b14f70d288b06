/*
 * Feeds a ListView of cinemas, where each element of list is a Map holding cinemaName,
 * cinemaAddress and activityStt. getView inflates a row once and caches its child views in a
 * CinemaViewHolder stored as the view's tag. On every bind, new or recycled, it writes the name,
 * the address and the icon visibility from the map at that position.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class CinemaListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * This list is public and read directly by position, so a caller that changes it must call
     * notifyDataSetChanged for the ListView to redraw. getCount reads its size on each call.
     */
    public List list;

    public CinemaListAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Rows are inflated with a null parent, so the root layout parameters from the row layout are
     * not applied against the ListView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CinemaViewHolder holder;
        if (convertView == null) {
            holder = new CinemaViewHolder(this);
            convertView = this.inflater.inflate(Layout.adapter_cinema_item, null);
            holder.nameView = (TextView) convertView.findViewById(ResourceIds.cinemaName);
            holder.addressView = (TextView) convertView.findViewById(ResourceIds.cinemaAddress);
            holder.iconView = (ImageView) convertView.findViewById(ResourceIds.iv_th);
            convertView.setTag(holder);
        } else {
            holder = (CinemaViewHolder) convertView.getTag();
        }
        holder.nameView.setText((String) ((Map) this.list.get(position)).get("cinemaName"));
        holder.addressView.setText((String) ((Map) this.list.get(position)).get("cinemaAddress"));
        // activityStt "1" hides the icon. Any other value, including null, shows it. Both branches
        // set visibility, so a recycled row never keeps the old state.
        if ("1".equals((String) ((Map) this.list.get(position)).get("activityStt"))) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
