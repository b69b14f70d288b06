/*
 * Supplies checkbox cells for a grid of menu titles and mirrors each cell's checked state from the
 * shared CodeTables.pending list of maps. getView inflates a cell or reuses one, then attaches an
 * ItemClickListener that carries three candidate indices into pending. It sets the check state
 * from the first of those maps whose "title" equals the cell text, and the listener writes taps
 * back to that same map. pending must hold a map with a "title" and a Boolean "selected" at every
 * index reached: position, position plus the mobileBank array length, and that sum plus the
 * enjoyLife array length.
 */
package com.bridetor.nxybank.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.config.CodeTables;
import com.common.view.CheckView;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridMenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public List data;
	private List items = new ArrayList();
	private static Map cache = new HashMap();
	private Context context;

	public GridMenuAdapter(Context context, List data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so ids follow the list order rather than the items.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// Offsets the position past the mobileBank string array, for example position 2 with a
		// 4-entry array gives 6; enjoylife adds the enjoyLife length on top, so 5 entries give 11.
		final int mobilebank = position
				+ context.getResources().getStringArray(IdRes.mobileBank).length;
		final int enjoylife = mobilebank
				+ context.getResources().getStringArray(IdRes.enjoyLife).length;
		ViewHolder holder;
		// A new holder is made only when there is no view to reuse, and it is kept as the view's
		// tag so reused cells skip the lookup.
		if (view == null) {
			holder = new ViewHolder(this);
			view = inflater.inflate(Layout.item_set, null);
			holder.checkBox = (CheckView) view.findViewById(ResourceIds.checkView);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set on every call, so a recycled view toggles the item it now shows.
		holder.checkBox.setOnClickListener(new ItemClickListener(this, position,
				mobilebank, enjoylife));
		// data must contain Strings, since each item is cast for the comparisons and the label.
		String item = (String) data.get(position);
		// When none of the three titles match, the check state is left as it was, which on a
		// reused view is the state of the item it showed before.
		if (item.equals((String) ((Map) CodeTables.pending.get(position)).get("title"))) {
			// "selected" must hold a non-null Boolean, because unboxing a null here throws.
			if ((Boolean) ((Map) CodeTables.pending.get(position)).get("selected")) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else if (item.equals((String) ((Map) CodeTables.pending.get(mobilebank)).get(
				"title"))) {
			if ((Boolean) ((Map) CodeTables.pending.get(mobilebank)).get("selected")) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else if (item.equals((String) ((Map) CodeTables.pending.get(enjoylife)).get(
				"title"))) {
			if ((Boolean) ((Map) CodeTables.pending.get(enjoylife)).get("selected")) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		}
		// The listener later reads this text back to find the matching map, so the label must
		// equal the pending "title".
		holder.checkBox.setText(item);
		return view;
	}

}
