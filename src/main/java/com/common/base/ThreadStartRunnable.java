/*
 * Background task that cancels requests through RequestRegistry.ActivityHistory.cancelAll().
 */
package com.common.base;

class ThreadStartRunnable implements Runnable {
    final ThreadStartHandler handler;

    ThreadStartRunnable(ThreadStartHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        RequestRegistry.ActivityHistory.cancelAll();
    }
}
