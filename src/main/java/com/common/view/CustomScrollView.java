/*
 * A ScrollView without a fading edge that intercepts touches only when the normal ScrollView logic
 * and a gesture detector both agree.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView实现监听动作；
 */
public class CustomScrollView extends ScrollView{

	private GestureDetector gestureDetector;
	
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because && short-circuits, the detector is fed only the events that super already
		// intercepts.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
}
