/*
 * Shows a loaded poster bitmap in the given ImageView, scaled to the size the movie_default
 * drawable takes on this screen, so the poster fills the same area as the placeholder.
 */
package com.bridetor.nxybank.app.life.movie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.base.BitmapCallback;
import com.bridetor.nxybank.DrawableRes;

class MovieDetailPosterCallback implements BitmapCallback {

	final MovieDetailActivity activity;
	private final ImageView posterView;

	MovieDetailPosterCallback(MovieDetailActivity activity, ImageView posterView) {
		this.activity = activity;
		this.posterView = posterView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer requestId) {
		// 设置图像显示大小
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds of the default drawable are read, so no pixel data is allocated for it.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(activity.getResources(),
				DrawableRes.movie_default, options);
		// Multiplying before dividing keeps integer precision: outWidth 200 with inTargetDensity
		// 320 and inDensity 160 gives 200 * 320 / 160 = 400.
		int posterWidht = options.outWidth * options.inTargetDensity
				/ options.inDensity;
		int posterHeight = options.outHeight * options.inTargetDensity
				/ options.inDensity;
		// With filter set to false the resize uses nearest-neighbour sampling and no smoothing.
		Bitmap compressedBitmap = Bitmap.createScaledBitmap(bitmap, posterWidht,
				posterHeight, false);
		posterView.setImageBitmap(compressedBitmap);
	}

}
