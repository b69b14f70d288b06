/*
 * Final step of the new confirmation flow: it re-enables the next button, then opens either the
 * success screen or the general result screen.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;

import org.json.JSONObject;

class NewResultCallback implements JsonCallback {

	final TuitionConfirmationNewActivity activity;

	NewResultCallback(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		// 按钮可点击
		activity.nextButton.setEnabled(true);
		// The outcome is read from the global ec extra rather than from the reply JSON. Both
		// "000000" and "0" count as success, and every other value leads to TuitionResultActivity.
		if (CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0")) {
			// 跳转到成功页
			ActivityRouter.startActivityFromContext(activity, TuitionResultSuccessActivity.class);
		} else {
			ActivityRouter.startActivityFromContext(activity, TuitionResultActivity.class);
		}
	}

}
