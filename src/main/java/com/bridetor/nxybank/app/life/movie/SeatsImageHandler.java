/*
 * Updates the seat map thumbnail from handler messages: what 0 hides thumbnailBg, what 1 fills it
 * with a capture of seatLayout, and other values do nothing.
 */
package com.bridetor.nxybank.app.life.movie;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.common.base.WeakActivityHandler;

class SeatsImageHandler extends WeakActivityHandler {
	final MovieSeatsActivity seatsActivity;

	/**
	 * The activity is kept in this field and also passed to the superclass.
	 */
	public SeatsImageHandler(MovieSeatsActivity seatsActivity,
			Activity activity) {
		super(activity);
		this.seatsActivity = seatsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			seatsActivity.thumbnailBg.setVisibility(View.INVISIBLE);
			break;
		case 1:
			seatsActivity.thumbnailBg.setImageBitmap(seatsActivity.captureView(seatsActivity.seatLayout));
			break;
		}
	}
}
