package com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a WheelView built from an item layout and the text of each index. The row at the
 * starting index is drawn in the large text size, the others in the small one; every text view
 * made is kept so that the owner can resize them as the wheel moves (getTextViews).
 */
public abstract class AbstractWheelTextAdapter {
	private final LayoutInflater inflater;
	private final int itemResource;
	private int itemTextResource;
	private final int currentIndex;
	private final int maxTextSize;
	private final int minTextSize;
	private final ArrayList textViews = new ArrayList();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
			int currentIndex, int maxTextSize, int minTextSize) {
		this.inflater = LayoutInflater.from(context);
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	/** The id of the text view inside the item layout (0: the item itself is the text view). */
	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public ArrayList getTextViews() {
		return textViews;
	}

	/** The row for index (convertView is reused when given), or null outside the items. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		View row = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
		TextView text = (TextView) (itemTextResource == 0 ? row : row.findViewById(itemTextResource));
		if (!textViews.contains(text)) {
			textViews.add(text);
		}
		CharSequence value = getItemText(index);
		text.setText(value == null ? "" : value);
		text.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
		return row;
	}
}
