/*
 * Confirms the "result unknown" dialog. It closes the dialog and opens the tuition inquiry screen,
 * reaching the activity through the callback's submit listener.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class DialogConfirmListener implements android.view.View.OnClickListener {
	final PaymentAcceptedDialogCallback owner;

	DialogConfirmListener(PaymentAcceptedDialogCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MessageDialog.dismissDialog();
		ActivityRouter.startActivityFromContext(owner.owner.activity, TuitionInquiryActivity.class);
	}

}
