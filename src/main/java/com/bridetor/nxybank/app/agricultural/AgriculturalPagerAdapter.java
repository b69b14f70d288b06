/*
 * Feeds the activity's cardViews list to a ViewPager, one page per card, returning the stored
 * views rather than creating new ones.
 */
package com.bridetor.nxybank.app.agricultural;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AgriculturalPagerAdapter extends PagerAdapter {

	final AgriculturalActivity activity;

	AgriculturalPagerAdapter(AgriculturalActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Removing before adding keeps the view from being added while it already has a parent,
		// which ViewGroup.addView rejects.
		container.removeView((View) activity.cardViews.get(position % activity.cardViews.size()));
		container.addView((View) activity.cardViews.get(position % activity.cardViews.size()));
		return activity.cardViews.get(position % activity.cardViews.size());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) activity.cardViews.get(position % activity.cardViews.size()));

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Each page object is the view itself, so identity is the match.
		return view == object;
	}

	@Override
	public int getCount() {
		return activity.cardViews.size();
	}
}
