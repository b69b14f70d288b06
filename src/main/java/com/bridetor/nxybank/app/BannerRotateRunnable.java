/*
 * Advances MainActivity's banner index by one, wrapping at the end, and posts an empty message to
 * the activity's handler.
 */
package com.bridetor.nxybank.app;

class BannerRotateRunnable implements Runnable{
  final MainActivity activity;

  BannerRotateRunnable(MainActivity a) {
    activity = a;
  }

  public void run() {
    synchronized (activity.viewPager) {
      if (activity.homeViews.isEmpty()) return; // between IpadImageListener's clear and the first image
      // With 3 views, index 2 becomes 0.
      activity.selectedIndex = (activity.selectedIndex + 1) % activity.homeViews.size();
      activity.handler.obtainMessage().sendToTarget();
    }
  }
}
