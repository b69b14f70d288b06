/*
 * Scrolls the ActivityScanResultSimNew scroll view up one page; initScrollView posts it so that it
 * runs after layout.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.widget.ScrollView;

class SignNewScrollTask implements Runnable {
    final ActivityScanResultSimNew activity;

    SignNewScrollTask(ActivityScanResultSimNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
    }
}
