/*
 * Serves the activity's prebuilt pageViews list to the ViewPager, so the page count equals the
 * list size and each page object is the View itself.
 */
package com.bridetor.nxybank.app.inter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑动广告翻页适配类
 *
 */
class AdPagerAdapter extends PagerAdapter {

    final InterActivity activity;

    AdPagerAdapter(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) activity.pageViews.get(position % activity.pageViews.size()));
    }

    /**
     * Removing the view first keeps addView from being handed a view that still sits in the
     * container; positions are reduced modulo the list size, so with 3 pages position 4 maps to
     * view 1.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.removeView((View) activity.pageViews.get(position % activity.pageViews.size()));
        container.addView((View) activity.pageViews.get(position % activity.pageViews.size()));
        return activity.pageViews.get(position % activity.pageViews.size());
    }
}
