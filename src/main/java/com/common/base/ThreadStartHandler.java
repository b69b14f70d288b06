/*
 * Handler that, on message 1, starts a new thread running ThreadStartRunnable and stores that
 * thread in the activity's pendingThread field; it ignores any other message.
 */
package com.common.base;

import android.os.Handler;
import android.os.Message;

class ThreadStartHandler extends Handler {
    final BaseActivity activity;

    ThreadStartHandler(BaseActivity activity) {
        this.activity = activity;
    }

    // Message 1 starts a background thread on the activity
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.pendingThread = new Thread(new ThreadStartRunnable(this));
                this.activity.pendingThread.start();
                break;
        }
    }
}
