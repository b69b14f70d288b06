package com.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that remembers whether the touch gesture under way began on it, so that a screen-wide
 * swipe detector can leave the gesture to the pager. g() is true from the pager's ACTION_DOWN
 * until it sees ACTION_UP or ACTION_CANCEL.
 */
public class CustomViewPager extends ViewPager {

	private boolean touched = false;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_DOWN) {
			touched = true;
		}
		boolean handled = super.dispatchTouchEvent(ev);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = false;
		}
		return handled;
	}

	/** true while the current gesture is one that started on this pager. */
	public boolean g() {
		return touched;
	}
}
