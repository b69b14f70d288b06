package com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview;

/**
 * Told when a drag on a WheelView starts and when it ends.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
