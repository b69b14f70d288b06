/*
 * Supplies MainActivity's homeViews list to the banner ViewPager, reusing the same View objects as
 * pages rather than creating new ones. Each page object is the View itself, so isViewFromObject
 * matches by identity.
 */
package com.bridetor.nxybank.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class BannerPagerAdapter extends PagerAdapter {
  final MainActivity activity;

  public BannerPagerAdapter(MainActivity a) {
    activity = a;
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  @Override
  public int getCount() {
    return activity.homeViews.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Skips removal when the list is empty, so get(position) is never called on an empty list.
    if (activity.homeViews.size() > 0) {
      container.removeView(activity.homeViews.get(position));
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // 必须先从父容器删除
    container.removeView(activity.homeViews.get(position % activity.homeViews.size()));
    // A View can have only one parent, and addView throws if the view is still attached, so the
    // view is removed first.
    container.addView(activity.homeViews.get(position % activity.homeViews.size()));
    // 返回要添加的View
    return activity.homeViews.get(position % activity.homeViews.size());
  }

  /** Tells the pager that homeViews changed. */
  void refresh() {
    // Call after homeViews changes so the pager rereads getCount and rebuilds its pages.
    notifyDataSetChanged();
  }
}
