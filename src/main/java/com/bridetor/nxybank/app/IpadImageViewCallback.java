/*
 * Wraps each loaded bitmap in a full-width, stretched ImageView and appends it to the host
 * activity's view list and pager, in the order the loads complete.
 */
package com.bridetor.nxybank.app;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.base.BitmapCallback;

class IpadImageViewCallback implements BitmapCallback {

	final IpadImageListener parent;

	IpadImageViewCallback(IpadImageListener parent) {
		this.parent = parent;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Integer extra) {
		ImageView mImageView = new ImageView(parent.host.activity);
		mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mImageView.setImageBitmap(bitmap);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

			parent.host.activity.homeViews.add(mImageView);
			parent.host.activity.viewPager.addView(mImageView);
			parent.host.activity.pagerAdapter.refresh();
			// Dots are rebuilt only once the view count reaches the tabIndex set by
			// IpadImageListener, that is, after the last image.
			if (parent.host.activity.homeViews.size() == parent.host.activity.tabIndex) {
				parent.host.activity.refreshPageDots();
			}
	}

}
