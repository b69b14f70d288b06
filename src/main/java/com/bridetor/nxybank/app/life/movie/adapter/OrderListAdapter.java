/*
 * Feeds a list of ticket orders, each a Map with movieName, count, orderSubmitTime, unitPrice and
 * orderState. getView inflates a row once and caches its four text views in an OrderViewHolder
 * through the view tag. Every bind then fills them: the title from name and count, the time
 * through formatSubmitTime, the price through MoneyFormatter and the status through CodeTables.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List list;

    public OrderListAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    // Turns "yyyyMMddHHmmss" into "yyyy-MM-dd  HH:mm:ss"
    private String formatSubmitTime(String time) {
        // A null time gives an empty string. Otherwise the fixed offsets 0-4, 4-6, 6-8, 8-10,
        // 10-12 and 12-14 are read, so characters past the fourteenth are dropped and a shorter
        // string makes substring throw StringIndexOutOfBoundsException.
        if (time == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder(String.valueOf(time.substring(0, 4))).append("-").toString());
        sb.append(new StringBuilder(String.valueOf(time.substring(4, 6))).append("-").toString());
        sb.append(time.substring(6, 8)).append("  ").append(time.substring(8, 10)).append(":").append(time.substring(10, 12)).append(":").append(time.substring(12, 14));
        return sb.toString();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = this.inflater.inflate(Layout.adapter_order, null);
            holder.nameView = (TextView) convertView.findViewById(ResourceIds.movieName);
            holder.timeView = (TextView) convertView.findViewById(ResourceIds.movieTime);
            holder.priceView = (TextView) convertView.findViewById(ResourceIds.moviePrice);
            holder.statusView = (TextView) convertView.findViewById(ResourceIds.movieStatus);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Example: movieName Film and count 2 give "Film -2张"; a missing key prints as null.
        holder.nameView.setText(((Map) this.list.get(position)).get("movieName") + " -" + ((Map) this.list.get(position)).get("count") + "张");
        // Fake bold is set on every bind, and nothing here clears it.
        holder.nameView.getPaint().setFakeBoldText(true);
        // If orderSubmitTime is missing from the map, it reaches formatSubmitTime as null and
        // shows as empty text.
        holder.timeView.setText(formatSubmitTime((String) ((Map) this.list.get(position)).get("orderSubmitTime")));
        holder.priceView.setText(MoneyFormatter.formatAmount((String) ((Map) this.list.get(position)).get("unitPrice")));
        holder.statusView.setText(CodeTables.getRefundStatusName((String) ((Map) this.list.get(position)).get("orderState")));
        return convertView;
    }
}
