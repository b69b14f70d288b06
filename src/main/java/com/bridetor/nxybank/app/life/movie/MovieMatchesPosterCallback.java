/*
 * Poster callback for the showings screen. A non-null bitmap is resized to the density-scaled size
 * of the movie_default drawable and shown; a null bitmap leaves the view unchanged.
 */
package com.bridetor.nxybank.app.life.movie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.base.BitmapCallback;
import com.bridetor.nxybank.DrawableRes;

class MovieMatchesPosterCallback implements BitmapCallback {

	final MovieMatchesActivity activity;
	private final ImageView posterView;

	MovieMatchesPosterCallback(MovieMatchesActivity activity,
			ImageView posterView) {
		this.activity = activity;
		this.posterView = posterView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer requestId) {
		// This guard skips scaling when the load produced no bitmap, because createScaledBitmap
		// needs a real source.
		if (bitmap != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The flag makes the decoder fill in only outWidth and outHeight, and no bitmap is
			// returned for the placeholder.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(activity.getResources(),
					DrawableRes.movie_default, options);
		 // Example: a placeholder 150 px wide with inTargetDensity 480 and inDensity 160 gives 150
		 // * 480 / 160 = 450. The multiplication comes first so integer division does not truncate
		 // the ratio.
		 int posterWidht = options.outWidth
		 * options.inTargetDensity /options.inDensity;
		 int posterHeight = options.outHeight
		 * options.inTargetDensity /options.inDensity;
			// The loaded poster is stretched to exactly these dimensions, without keeping its own
			// aspect ratio, and with no filtering.
			Bitmap compressedBitmap = Bitmap.createScaledBitmap(bitmap,
					posterWidht, posterHeight, false);
			posterView.setImageBitmap(compressedBitmap);
		}
	}
}
