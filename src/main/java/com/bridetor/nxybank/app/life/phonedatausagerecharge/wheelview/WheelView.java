package com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows the current item in the middle of visibleItems rows. Dragging moves
 * one item per row height and a tap (or a click on a row) picks that row; each move tells the changing
 * listeners, and a drag's start and end tell the scrolling listeners.
 */
public class WheelView extends LinearLayout {
	private static final Object EMPTY = new Object();
	private AbstractWheelTextAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	private float lastY;
	private boolean moved;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		removeAllViews();
		layoutRows();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		layoutRows();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index (kept inside the items); the changing listeners hear of a real change. */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index == currentItem && getChildCount() > 0) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		layoutRows();
		if (old != index) {
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void layoutRows() {
		if (adapter == null) {
			return;
		}
		for (int k = 0; k < visibleItems; k++) {
			View old = k < getChildCount() ? getChildAt(k) : null;
			View row = adapter.getItem(currentItem - visibleItems / 2 + k, old == null || old.getTag() == EMPTY ? null : old, this);
			if (row == null) {
				row = old != null && old.getTag() == EMPTY ? old : new View(getContext());
				row.setTag(EMPTY);
			}
			if (row != old) {
				if (old != null) {
					removeViewAt(k);
				}
				addView(row, k, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
				row.setOnClickListener(v -> setCurrentItem(currentItem - visibleItems / 2 + indexOfChild(v)));
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float rowHeight = Math.max(1f, (float) getHeight() / visibleItems);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			moved = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			int steps = (int) ((lastY - event.getY()) / rowHeight);
			if (steps != 0) {
				moved = true;
				lastY -= steps * rowHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
				setCurrentItem(currentItem - visibleItems / 2 + (int) (event.getY() / rowHeight));
			}
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
