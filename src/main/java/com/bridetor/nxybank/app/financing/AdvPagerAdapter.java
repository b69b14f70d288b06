/*
 * Supplies the activity's pageViews list to a ViewPager, one page per view, mapping each position
 * onto a view by position modulo the list size. Because getCount returns that same size, each
 * position maps to its own view. instantiateItem and destroyItem attach and detach those shared
 * views in the container rather than creating new ones.
 */
package com.bridetor.nxybank.app.financing;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AdvPagerAdapter extends PagerAdapter {
   final FinancingTransitorilyLonginquityYiActivity activity;

   AdvPagerAdapter(final FinancingTransitorilyLonginquityYiActivity activity) {
      this.activity = activity;
   }

   @Override
   public int getCount() {
      return this.activity.pageViews.size();
   }

   @Override
   public Object instantiateItem(final ViewGroup view, final int position) {
      // The view is detached first, so adding it back never attaches a view that is already
      // attached to the container.
      view.removeView(this.activity.pageViews.get(position % this.activity.pageViews.size()));
      view.addView(this.activity.pageViews.get(position % this.activity.pageViews.size()));
      return this.activity.pageViews.get(position % this.activity.pageViews.size());
   }

   @Override
   public void destroyItem(final ViewGroup view, final int position, final Object object) {
      view.removeView(this.activity.pageViews.get(position % this.activity.pageViews.size()));
   }

   @Override
   public boolean isViewFromObject(final View view, final Object object) {
      return view == object;
   }
}
