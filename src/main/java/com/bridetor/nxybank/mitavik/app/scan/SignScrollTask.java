/*
 * Scrolls the ActivityScanResultSim scroll view up by one page, toward the top of its content.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.widget.ScrollView;

class SignScrollTask implements Runnable {
    final ActivityScanResultSim activity;

    SignScrollTask(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
    }
}
