package com.bridetor.nxybank.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridetor.nxybank.DrawableRes;

/**
 * Marks the dot of the page in view and shows the start button on the last guide page only.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final GuideViewActivity activity;

  GuidePageChangeListener(GuideViewActivity a) {
    activity = a;
  }

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < activity.dots.length; i++) {
      activity.dots[i].setBackgroundResource(i == position ? DrawableRes.click_pot : DrawableRes.nomal_port);
    }
    activity.startButton.setVisibility(position == activity.dots.length - 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }
}
