/*
 * Scrolls the ActivityScanResetPass scroll view up by one page, toward the top of its content.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.widget.ScrollView;

class ResetPassScrollTask implements Runnable {
    final ActivityScanResetPass activity;

    ResetPassScrollTask(ActivityScanResetPass activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
    }
}
