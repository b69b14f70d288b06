/*
 * Handles a share-account query reply with no account list: a null reply closes the verification
 * screen, and one carrying ec 999999 shows a not-found dialog answered by NotFoundDialogListener.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.MessageDialog;

import org.json.JSONObject;

class SharesVerificationErrorHandler implements JsonCallback {

	final SharesVarificationActivity activity;

	SharesVerificationErrorHandler(SharesVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject == null) {
			ActivityRouter.finishCurrent(activity);
		} else if (jsonObject.toString().contains("\"ec\":\"999999\"")) {
			NotFoundDialogListener listener = new NotFoundDialogListener(this);
			MessageDialog.showTitledDialog(activity, "股金查詢", "未找到您的股金账户信息", listener);
		}
	}
}
