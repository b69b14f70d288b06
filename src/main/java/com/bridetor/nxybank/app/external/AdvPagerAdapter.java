/*
 * Supplies ExternalTransferActivity's prebuilt card views to a ViewPager, one page per card, and
 * reuses those views rather than creating new ones.
 */
package com.bridetor.nxybank.app.external;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AdvPagerAdapter extends PagerAdapter {

    final ExternalTransferActivity owner;

    AdvPagerAdapter(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public int getCount() {
        return owner.cardViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is returned for a position each time, so removing it before adding
        // keeps it from being attached twice. The modulo maps the position onto the card list.
        container.removeView(owner.cardViews.get(position % owner.cardViews.size()));
        container.addView(owner.cardViews.get(position % owner.cardViews.size()));
        return owner.cardViews.get(position % owner.cardViews.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(owner.cardViews.get(position % owner.cardViews.size()));

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself serves as the page key that instantiateItem returns.
        return view == object;
    }
}
