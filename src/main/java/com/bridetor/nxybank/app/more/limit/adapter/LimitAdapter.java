/*
 * Shows a list in which each row holds four key/value text pairs. The constructor receives a list
 * of maps, and getView reads the keys key_1 to key_4 and value_1 to value_4 from the map at each
 * position into the eight TextViews of a ViewHolder. A recycled row keeps its ViewHolder as its
 * view tag, so the lookups by id run only when a row is first inflated.
 */
package com.bridetor.nxybank.app.more.limit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

/**
 * LIMIT ADAPTER: FOUR KEY/VALUE PAIRS PER ROW
 * 
 */
public class LimitAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Public and raw-typed: each element must be a Map whose values for the eight keys are
	 * Strings, or the casts in getView throw.
	 */
	public List items;
	
	public LimitAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder(this);
			// Only a freshly inflated row has its TextViews looked up; the holder is stored as the
			// tag so the else branch can reuse it.
			convertView = inflater.inflate(Layout.adapter_limit, null);
			holder.keyText1 = (TextView)convertView.findViewById(ResourceIds.key_1);
			holder.valueText1 = (TextView)convertView.findViewById(ResourceIds.value_1);
			holder.keyText2 = (TextView)convertView.findViewById(ResourceIds.key_2);
			holder.valueText2 = (TextView)convertView.findViewById(ResourceIds.value_2);
			holder.keyText3 = (TextView)convertView.findViewById(ResourceIds.key_3);
			holder.valueText3 = (TextView)convertView.findViewById(ResourceIds.value_3);
			holder.keyText4 = (TextView)convertView.findViewById(ResourceIds.key_4);
			holder.valueText4 = (TextView)convertView.findViewById(ResourceIds.value_4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// A key missing from the map gives null, which TextView shows as empty text.
		holder.keyText1.setText((String)((Map)items.get(position)).get("key_1"));
		holder.valueText1.setText((String)((Map)items.get(position)).get("value_1"));
		holder.keyText2.setText((String)((Map)items.get(position)).get("key_2"));
		holder.valueText2.setText((String)((Map)items.get(position)).get("value_2"));
		holder.keyText3.setText((String)((Map)items.get(position)).get("key_3"));
		holder.valueText3.setText((String)((Map)items.get(position)).get("value_3"));
		holder.keyText4.setText((String)((Map)items.get(position)).get("key_4"));
		holder.valueText4.setText((String)((Map)items.get(position)).get("value_4"));
		return convertView;
	}
}
