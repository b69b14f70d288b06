/*
 * Closes the open result dialog and starts MobilePaymentMainActivity, using as context the
 * activity reached through the notice action's NextClickListener.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class BackToMainClickListener implements View.OnClickListener {

	final ShowAcceptedNoticeAction action;

	BackToMainClickListener(ShowAcceptedNoticeAction action) {
		this.action = action;
	}

	@Override
	public void onClick(View arg0) {
		MessageDialog.dismissDialog();
		ActivityRouter.startActivityFromContext(action.listener.activity,
				MobilePaymentMainActivity.class);
	}

};
