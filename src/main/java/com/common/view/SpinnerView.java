package com.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.callback.Action;
import com.common.callback.IndexListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框: a text line with an arrow that opens its items in a list dialog when tapped. Picking
 * a row puts its text in the box, marks the box selected and reports the row index to the
 * IndexListener. With a handed popup the tap runs the click Action instead (e.g. to load the items
 * first), and the caller opens the list with refresh().
 */
public class SpinnerView extends LinearLayout {

	TextView textView;
	private ImageView arrowView;

	/** The rows shown in the list; each must be a CharSequence. */
	List items = new ArrayList();
	/** True once the user picked a row since the last setData. */
	boolean selected = false;
	/** The row picked last, -1 while none is picked. */
	int selectedIndex = -1;

	boolean interceptClick = false;
	Action clickInterceptor;
	IndexListener onItemSelectedListener;

	public SpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);

		textView = new TextView(context);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextColor(Color.BLACK);
		textView.setHintTextColor(Color.GRAY);
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		arrowView = new ImageView(context);
		addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		setOnClickListener(new SpinnerClickListener(this));
	}

	/** The box background and the arrow drawable. */
	public void setImages(int background, int arrow) {
		setBackgroundResource(background);
		arrowView.setImageResource(arrow);
	}

	/** New rows; the previous pick no longer counts (index back to -1, not selected). */
	public void setData(List data) {
		items = data == null ? new ArrayList() : data;
		selected = false;
		selectedIndex = -1;
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public String getText() {
		return textView.getText().toString();
	}

	public void setHint(String hint) {
		textView.setHint(hint);
	}

	public boolean getSelected() {
		return selected;
	}

	/** The index of the row picked last, or -1 when none is picked. */
	public int getSeletedItem() {
		return selectedIndex;
	}

	/** true: a tap runs the click Action instead of opening the list. */
	public void setHandedPopup(boolean handed) {
		interceptClick = handed;
	}

	public void setOnSpinnerItemClickListener(IndexListener listener) {
		onItemSelectedListener = listener;
	}

	public void setOnSpinnerClickListener(Action action) {
		clickInterceptor = action;
	}

	/** After new rows came in: clears the shown text and opens the list. */
	public void refresh() {
		textView.setText("");
		showList();
	}

	/** Opens the rows in the app's list dialog; nothing happens while there are none. */
	public void showList() {
		if (items == null || items.isEmpty())
			return;
		MessageDialog.showListDialog(getContext(), new ArrayList(items),
				new SpinnerItemClickListener(this));
	}
}
