/*
 * Handler that holds its Activity only through a WeakReference, so queued messages do not keep the
 * Activity reachable. handleMessage first checks whether the Activity is still there.
 */
package com.common.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakActivityHandler extends Handler {

	private final WeakReference activityRef;

	public WeakActivityHandler(Activity activity) {
		this.activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message inputMessage) {
		Activity activity = (Activity) activityRef.get();
		if (activity == null) {
			return;
		}
	}
}
