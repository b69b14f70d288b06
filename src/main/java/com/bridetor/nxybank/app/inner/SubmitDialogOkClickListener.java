/*
 * OK handler for the result-unknown dialog: it dismisses the shared MessageDialog, then pops
 * activities back to TransferMainActivity. It reaches the submit activity through its parent
 * callback and that callback's click listener.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

class SubmitDialogOkClickListener implements View.OnClickListener {
	final SubmitSuccessDialogCallback parent;

	SubmitDialogOkClickListener(SubmitSuccessDialogCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		MessageDialog.dismissDialog();
		ActivityRouter.popUntilClass(parent.parent.activity,
				TransferMainActivity.class);
	}
}
