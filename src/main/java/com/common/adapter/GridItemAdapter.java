/*
 * Feeds grid rows built from the grid item layout, each drawn from a Map in items: the Integer
 * under "icon" becomes the image background and the String under "title" the label. A row is
 * inflated and its views stored in a GridItemHolder tag only when no recycled view arrives, and
 * later calls take the holder back from the tag.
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

public class GridItemAdapter extends BaseAdapter {  
	
	private LayoutInflater inflater;
	/**
	 * getCount and getView read this list directly, so it must not be null and its size sets the
	 * row count.
	 */
	public List items;

    public GridItemAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;      
    }   

    public int getCount() {        
        return items.size();
    }   

    public Object getItem(int position) {        
        return items.get(position);  
    }   

    public long getItemId(int position) {        
        return position;   
    }   

    public View getView(int position, View convertView, ViewGroup parent) {        
    	GridItemHolder holder;        
        if (convertView == null) {
            holder      = new GridItemHolder(this);
            convertView = inflater.inflate(LayoutRes.item_grid, null);
            holder.icon = (ImageView)convertView.findViewById(IdRes.ItemImage);            
            holder.title = (TextView)convertView.findViewById(IdRes.ItemText);
            convertView.setTag(holder);        
        } else {            
            holder = (GridItemHolder)convertView.getTag();
        }    
                     
        holder.icon.setBackgroundResource((Integer)((Map)items.get(position)).get("icon"));            
        holder.title.setText((String)((Map)items.get(position)).get("title"));  

        return convertView;    
    }   
}
