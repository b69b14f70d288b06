package com.bridetor.nxybank.app.sharesinquiry;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

/**
 * The button of the "no share account" dialog: closes the dialog and the verification screen.
 */
class NotFoundDialogListener implements View.OnClickListener {

	final SharesVerificationErrorHandler owner;

	NotFoundDialogListener(SharesVerificationErrorHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MessageDialog.dismissDialog();
		ActivityRouter.finishCurrent(owner.activity);
	}
}
