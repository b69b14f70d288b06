/*
 * Finishes the scan result screen when any title-bar text is clicked, passing ActivityRouter the
 * static appContext of ActivityScanResultFaceToFace rather than the stored activity field.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes the scan result screen.
 */
class ActivityScanResultCloseListener implements TitleBarClickListener {
	final ActivityScanResultFaceToFace activity;

	ActivityScanResultCloseListener(ActivityScanResultFaceToFace activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(ActivityScanResultFaceToFace.appContext);
	}
}
