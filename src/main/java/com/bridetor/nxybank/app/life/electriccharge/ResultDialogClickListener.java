/*
 * Closes the unknown-result dialog and pops back to the charge inquiry screen, reaching the
 * payment activity through the callback's click listener.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class ResultDialogClickListener implements View.OnClickListener {
	
	final PayResultCallback resultCallback;
	
	ResultDialogClickListener(PayResultCallback callback) {
		this.resultCallback = callback;
	}
	
	@Override
	public void onClick(View v) {
		//返回缴费查询页
		MessageDialog.dismissDialog();
		ActivityRouter.popUntilClass(resultCallback.payClickListener.paymentActivity, ElectricChargeInqueryMainActivity.class);
	}

}
