/*
 * Supplies the coupon screen's two pages: position 0 shows the unused coupons and position 1 the
 * used ones. Each page is built fresh from the activity's lists whenever the pager asks for it.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CouponPagerAdapter extends PagerAdapter {

    final CouponActivity activity;

    CouponPagerAdapter(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            // Each new page is stored in the activity's currentPager, so that field points at
            // whichever page was instantiated last, not necessarily the one on screen.
            activity.currentPager = new AvailableCouponPage(activity, activity.unusedCoupons);
            activity.currentPager.loadData();
        } else if (position == 1) {
            activity.currentPager = new UnavailableCouponPage(activity, activity.usedCoupons);
            activity.currentPager.loadData();
        }
        container.addView(activity.currentPager.pageView);
        return activity.currentPager.pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
