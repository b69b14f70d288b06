/*
 * Closes the result-unknown dialog and opens NationPhoneSelectActivity, the record query form,
 * where the recharge's outcome can be looked up.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class ResultDialogClickListener implements View.OnClickListener {

	final ConfirmRechargeCallback callback;

	ResultDialogClickListener(ConfirmRechargeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		MessageDialog.dismissDialog();
		ActivityRouter.startActivityFromContext(callback.owner.activity,
				NationPhoneSelectActivity.class);

	}

}
