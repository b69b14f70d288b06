/*
 * Supplies the account pages held by the inner-transfer activity to a ViewPager. Every pager
 * position is mapped onto the page list with a modulo, so positions past the end reuse views that
 * already exist.
 */
package com.bridetor.nxybank.app.inner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AdvertPagerAdapter extends PagerAdapter {
    final InnerTransferActivity activity;

    AdvertPagerAdapter(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(final View arg0, final Object arg1) {
        // The objects returned by instantiateItem are the page views themselves, so an identity
        // comparison matches a view to its page.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The same View can be requested again for another position, so it is removed from this
        // container before it is added back.
        container.removeView(activity.pageViews.get(position
                % activity.pageViews.size()));
        container.addView(activity.pageViews.get(position
                % activity.pageViews.size()));
        return activity.pageViews.get(position % activity.pageViews.size());
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position,
                            final Object object) {
        container.removeView(activity.pageViews.get(position
                % activity.pageViews.size()));
    }

}
