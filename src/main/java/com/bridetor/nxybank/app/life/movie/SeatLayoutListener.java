/*
 * Sizes the seat container and its grid once the view tree has been laid out, from the size of one
 * seat image times the seat columns and rows.
 */
package com.bridetor.nxybank.app.life.movie;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridetor.nxybank.DrawableRes;

class SeatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MovieSeatsActivity seatsActivity;

	public SeatLayoutListener(MovieSeatsActivity seatsActivity) {
		this.seatsActivity = seatsActivity;
	}
	
	@Override
	public void onGlobalLayout() {
		// One pass: setLayoutParams below requests another layout, which would call this again.
		seatsActivity.seatLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this); // the window's observer
		// With inJustDecodeBounds set, only the image bounds and densities are filled in and no
		// pixels are loaded.
		BitmapFactory.Options lockOptions = new BitmapFactory.Options();
		lockOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(seatsActivity.getResources(),
				DrawableRes.seat_enable_l, lockOptions);
		// Width is scaled by target over source density and then padded: outWidth 40,
		// inTargetDensity 480 and inDensity 320 give 40 * 480 / 320 + 5 = 65, so 20 columns make
		// 1300 px.
		int bitmapWidth = lockOptions.outWidth * lockOptions.inTargetDensity
				/ lockOptions.inDensity + 5;
		int bitmapHeight = lockOptions.outHeight * lockOptions.inTargetDensity
				/ lockOptions.inDensity + 2;
		// 根据行列数和座位的宽度计算整个容器的大小
		seatsActivity.seatLayout.setLayoutParams(new FrameLayout.LayoutParams(bitmapWidth
				* seatsActivity.seatColumns, bitmapHeight * seatsActivity.seatRows));
		// 根据行列数和座位的宽度计算GridView的大小
		seatsActivity.seatGrid.setLayoutParams(new LinearLayout.LayoutParams(bitmapWidth
				* seatsActivity.seatColumns,
				bitmapHeight * seatsActivity.seatRows));
	}
}
