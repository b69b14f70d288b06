/*
 * Binds a list of maps to rows inflated from the bottom item layout, showing each map's "icon"
 * value as the image background and its "title" value as the label. getView inflates a row only
 * when no recycled view is passed in, caches the two child views in a BottomItemHolder set as the
 * row's tag, and reads that holder back on later calls.
 */
package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;

import java.util.List;
import java.util.Map;

public class BottomItemAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    public List items;

    public BottomItemAdapter(Context context, List items)
    {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        BottomItemHolder holder;
        if(convertView == null)
        {
            holder        = new BottomItemHolder(this);
            convertView   = inflater.inflate(LayoutRes.item_bottom, null);
            holder.icon   = (ImageView)convertView.findViewById(IdRes.ItemImage);
            holder.title  = (TextView)convertView.findViewById(IdRes.ItemText);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BottomItemHolder)convertView.getTag();
        }

        // Each element must be a Map holding an Integer resource id under "icon" and a String
        // under "title"; a missing icon key unboxes null into setBackgroundResource and throws.
        holder.icon.setBackgroundResource((Integer)((Map)items.get(position)).get("icon"));
        holder.title.setText((String)((Map)items.get(position)).get("title"));
        return convertView;
    }

}
