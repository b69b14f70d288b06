/*
 * Keeps MainActivity's banner page dots in step with the pager: each selection lights the new dot,
 * dims the dot recorded in lastTab, and stores the page in both selectedIndex and lastTab on the
 * activity.
 */
package com.bridetor.nxybank.app;

import android.support.v4.view.ViewPager;

import com.bridetor.nxybank.DrawableRes;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
  final MainActivity activity;


  public BannerPageChangeListener(MainActivity a) {
    activity = a;
  }

  @Override
  public void onPageSelected(int arg0) {
    // The dot lookups below wrap the page by homeViews.size(); with 3 views, page 4 lights dot 1.
    activity.selectedIndex = arg0;
    // 设置当前点为选中点
    (activity.pageDots.get(arg0 % activity.homeViews.size())).setBackgroundResource(DrawableRes.slide_home_selected);
    // 取消前一个选中点
    (activity.pageDots.get(activity.lastTab % activity.homeViews.size())).setBackgroundResource(DrawableRes.slide_home_normal);
    // 记录当前页
    activity.lastTab = arg0;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

}
