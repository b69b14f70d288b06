/*
 * Receives a poster loaded for one row and shows it only if the row's image view still carries
 * that position as its tag. Before showing it, the bitmap is scaled to the size of the default
 * poster drawable. A null bitmap or a mismatched position leaves the view unchanged.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.base.BitmapCallback;
import com.bridetor.nxybank.DrawableRes;

class PosterBitmapCallback implements BitmapCallback {
    final MovieListAdapter adapter;
    private final ImageView imageView;

    PosterBitmapCallback(MovieListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Integer position) {
        if (bitmap != null) {
            // Only applies the bitmap if the view has not been recycled for another row
            if (position.equals(this.imageView.getTag())) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(this.adapter.context.getResources(), DrawableRes.movie_default, opts);
                // Bounds-only decoding reads the default drawable's size without loading its
                // pixels. The size is then scaled by target density over source density, e.g. 100
                // × 480 / 160 = 300, with integer division truncating.
                int newWidth = (opts.outWidth * opts.inTargetDensity) / opts.inDensity;
                int newHeigth = (opts.outHeight * opts.inTargetDensity) / opts.inDensity;
                this.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, newHeigth, false));
            }
        }
    }
}
