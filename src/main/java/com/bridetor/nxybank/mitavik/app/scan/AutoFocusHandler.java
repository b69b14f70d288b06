/*
 * Keeps focusing going: each time an auto-focus pass ends, whether it worked or not, it posts the
 * activity's resetRunnable one second later.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.hardware.Camera;

class AutoFocusHandler implements Camera.AutoFocusCallback {
	final CaptureActivity activity;

	AutoFocusHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	public void onAutoFocus(boolean success, Camera camera) {
		activity.handler.postDelayed(activity.resetRunnable, 1000L);
	}
}
