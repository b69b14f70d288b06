package com.bridetor.nxybank.app.life.movie;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the seat map is touched the thumbnail of the whole hall shows (redrawn, message 1); two
 * seconds after the finger leaves it is hidden again (message 0). The touch itself goes on to the
 * grid, so seats are still tapped.
 */
class SeatTouchListener implements View.OnTouchListener {

	final MovieSeatsActivity activity;

	SeatTouchListener(MovieSeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.handler.removeMessages(0);
			activity.thumbnailBg.setVisibility(View.VISIBLE);
			activity.handler.sendEmptyMessage(1);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activity.handler.sendEmptyMessageDelayed(0, 2000);
			break;
		}
		return false;
	}
}
