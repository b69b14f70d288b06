/*
 * On message code 1, dismisses the flash activity's update dialog, installs its downloaded APK
 * file and then finishes the activity; other codes are ignored.
 */
package com.bridetor.nxybank.app;

import android.os.Handler;
import android.os.Message;

class FlashHandler extends Handler {
	final FlashActivity flashActivity;

	FlashHandler(FlashActivity activity) {
		flashActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			flashActivity.updateDialog.dismiss();
			flashActivity.installApk(flashActivity.apkFile);
			flashActivity.finish(); // 结束掉当前的activity
			break;
		}
	}
}
