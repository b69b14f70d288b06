package com.bridetor.nxybank.mitavik.app.scan;

/**
 * Requests another auto focus while the camera is still active.
 */
class AutoFocusRunnable implements Runnable {
	final CaptureActivity activity;

	AutoFocusRunnable(CaptureActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if(activity.cameraActive) {
			activity.camera.autoFocus(activity.autoFocusCallback);
		}
	}
}
