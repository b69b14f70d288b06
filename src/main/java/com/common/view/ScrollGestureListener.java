/*
 * Treats a scroll gesture as handled only when its vertical distance exceeds its horizontal
 * distance.
 */
package com.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CustomScrollView scrollView;

	ScrollGestureListener(CustomScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {// 响应手指滚动事件
		// For example, distanceY -12 with distanceX 5 returns true; equal magnitudes return false.
		if (Math.abs(distanceY) > Math.abs(distanceX)) {// 对于滚轮的滚动事件，通过比较x\y轴的滚动距离，筛选去除左右滚动事件
			return true;
		} else {
			return false;
		}
	}
}
