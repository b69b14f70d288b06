/*
 * Feeds the list of showings for a movie, each a Map with featureTime, screenType, language,
 * hallName, activityFlag, standardPrice and bankPrice. getView caches the row's views in a
 * ScheduleViewHolder and formats the start time through formatShowTime. It shows either a plain
 * standard price or a struck-through standard price beside the bank price. Each row's select
 * button reports its position to the MovieSelectListener given to setSelectListener.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.movie.listener.MovieSelectListener;
import com.bridetor.nxybank.common.views.ButtonView;

import java.util.List;
import java.util.Map;

public class ScheduleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List list;
    /**
     * Read by ScheduleClickListener when a select button is clicked; it stays null until
     * setSelectListener is called.
     */
    MovieSelectListener listener;

    public ScheduleAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    // Takes the part after the first space ("date time") and keeps at most "HH:mm"
    private String formatShowTime(String time) {
        if (time == null || "".equals(time)) {
            return "";
        }
        // Example: a date, a space, then "19:30:00" gives "19:30". A date, a space, then "9:30"
        // keeps "9:30". A value with no space gives an empty string.
        String[] times = time.split(" ");
        return times.length > 1 ? times[1].length() > 5 ? times[1].substring(0, 5) : times[1] : "";
    }

    public void setSelectListener(MovieSelectListener listener) {
        this.listener = listener;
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
        ScheduleViewHolder holder;
        if (convertView == null) {
            holder = new ScheduleViewHolder(this);
            convertView = this.inflater.inflate(Layout.adapter_matches, null);
            holder.timeView = (TextView) convertView.findViewById(ResourceIds.movieTime);
            holder.typeView = (TextView) convertView.findViewById(ResourceIds.movieType);
            holder.hallView = (TextView) convertView.findViewById(ResourceIds.hallName);
            holder.priceView = (TextView) convertView.findViewById(ResourceIds.moviePrice);
            holder.bankPriceView = (TextView) convertView.findViewById(ResourceIds.tv_yhj);
            holder.selectButton = (ButtonView) convertView.findViewById(ResourceIds.movieSelect);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleViewHolder) convertView.getTag();
        }
        holder.timeView.setText(formatShowTime((String) ((Map) this.list.get(position)).get("featureTime")));
        // A missing screenType or language appears as the text null, with the two parts separated
        // by one space.
        holder.typeView.setText(((Map) this.list.get(position)).get("screenType") + " " + ((Map) this.list.get(position)).get("language"));
        holder.hallView.setText((String) ((Map) this.list.get(position)).get("hallName"));
        // Only an activityFlag of "0" takes the plain-price branch; any other value, null
        // included, shows the bank price.
        if ("0".equals((String) ((Map) this.list.get(position)).get("activityFlag"))) {
            // Because rows are recycled, this branch also clears the strike-through and hides the
            // bank price that a previous row may have set.
            holder.priceView.setTextSize(22.0f);
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.bankPriceView.setVisibility(View.GONE);
            holder.priceView.setText("¥" + ((String) ((Map) this.list.get(position)).get("standardPrice")));
        } else {
            holder.bankPriceView.setVisibility(View.VISIBLE);
            // The strike-through flag is added to the existing paint flags.
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceView.setText("¥" + ((String) ((Map) this.list.get(position)).get("standardPrice")));
            holder.bankPriceView.setText("¥" + ((String) ((Map) this.list.get(position)).get("bankPrice")));
        }
        // A new listener per bind ties a recycled button to the position now shown.
        holder.selectButton.setOnClickListener(new ScheduleClickListener(this, position));
        return convertView;
    }
}
