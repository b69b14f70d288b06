package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * The bottom menu of a screen: one row of icon-and-caption items (BottomItemAdapter), one column
 * an item, reporting taps through setOnItemClickListener.
 */
public class BottomBar extends GridView {

	public BottomBar(Context context) {
		super(context);
	}

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter != null && adapter.getCount() > 0)
			setNumColumns(adapter.getCount());
	}
}
