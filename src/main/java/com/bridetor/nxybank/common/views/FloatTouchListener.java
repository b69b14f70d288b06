package com.bridetor.nxybank.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the warning overlay with the finger; returns false so that a tap still clicks.
 */
class FloatTouchListener implements View.OnTouchListener {
	final FxService service;

	FloatTouchListener(FxService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			service.layoutParams.x = (int) event.getRawX() - service.floatButton.getMeasuredWidth() / 2;
			service.layoutParams.y = (int) event.getRawY() - service.floatButton.getMeasuredHeight() / 2;
			service.windowManager.updateViewLayout(service.floatLayout, service.layoutParams);
		}
		return false;
	}
}
