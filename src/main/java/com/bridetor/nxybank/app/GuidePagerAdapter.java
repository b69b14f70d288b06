/*
 * Shows GuideViewActivity's pageViews in a ViewPager through the older View-based PagerAdapter
 * callbacks, casting the container to ViewPager. Pages are the existing View objects: they are
 * added on instantiate, removed by position on destroy, and matched to their objects by identity.
 * No state is saved or restored, and the update hooks do nothing.
 */
package com.bridetor.nxybank.app;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {

  final GuideViewActivity activity;
  
  GuidePagerAdapter(GuideViewActivity a) {
    activity=a;
  }
  
  @Override
  public int getCount() {
    return activity.pageViews.size();
  }
 
  @Override
  public int getItemPosition(Object arg0) {
    return super.getItemPosition(arg0);
  }
  
  @Override
  public void finishUpdate(View arg0) {
   
  }
 
  @Override
  public Object instantiateItem(View arg0, int arg1) {
    ((ViewPager) arg0).addView(activity.pageViews.get(arg1));
    return activity.pageViews.get(arg1);
  }
 
  @Override
  public void startUpdate(View arg0) {
   
  }
 
  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }
 
  @Override
  public Parcelable saveState() {
    return null;
  }
 
  @Override
  public void restoreState(Parcelable arg0, ClassLoader arg1) {
   
  }
 
  @Override
  public void destroyItem(View arg0, int arg1, Object arg2) {
    ((ViewPager) arg0).removeView(activity.pageViews.get(arg1));
  }
 
}
