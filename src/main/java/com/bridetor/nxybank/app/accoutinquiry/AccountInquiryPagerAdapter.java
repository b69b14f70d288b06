/*
 * Serves the activity's card views to the pager, one page per card, reusing the same View objects
 * instead of building new ones. Each page's key object is the View itself, which isViewFromObject
 * compares by identity.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AccountInquiryPagerAdapter extends PagerAdapter {
   final AccountInquiryActivity activity;

    AccountInquiryPagerAdapter(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.cards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Removing first detaches the card if it is still attached, because Android's addView
        // throws when the child already has a parent.
        container.removeView(activity.cards.get(position % activity.cards.size()));
        container.addView(activity.cards.get(position % activity.cards.size()));
        return activity.cards.get(position % activity.cards.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.cards.get(position % activity.cards.size()));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
