/*
 * Turns horizontal flings on MainActivity into tab changes on the static tabHost. Each fling moves
 * at most one tab, clamped to the first and last tab, and the result is stored in activity.index.
 */
package com.bridetor.nxybank.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TabSwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
  final MainActivity activity;

  private int swipeThreshold = 40;

  TabSwipeGestureListener(MainActivity a) {
    activity = a;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float diffX = e2.getRawX() - e1.getRawX();
    float diffY = e2.getRawY() - e1.getRawY();
    // Flings are acted on unless index is 0 and viewPager.g() returns true.
    if(activity.index !=0 || !activity.viewPager.g()) {
      // A fling needs at least 80 px horizontally and at most 80 px vertically: dx 120 with dy 30
      // passes, but dx 120 with dy 100 does not.
      if (Math.abs(diffX) >= swipeThreshold * 2 && Math.abs(diffY) <= swipeThreshold * 2) {
        // A difference of -80 or less means the finger moved right, which selects the previous
        // tab.
        if ((e1.getX() - e2.getX()) <= -80) {
          activity.index = MainActivity.tabHost.getCurrentTab() - 1;
          if (activity.index < 0)
            activity.index = 0;
        } else if ((e1.getX() - e2.getX()) >= 80) {
          activity.index = MainActivity.tabHost.getCurrentTab() + 1;
          if (activity.index >= MainActivity.tabHost.getTabCount())
            activity.index--;
        }
        // If neither direction test passes, the unchanged index is reapplied.
        MainActivity.tabHost.setCurrentTab(activity.index);
      }
    }
    // Returning false leaves the fling unconsumed.
    return false;
  }
}
