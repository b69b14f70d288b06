/*
 * Closes the account-integration prompt that LogonResponseHandler shows, reaching the dialog
 * through the handler's owner activity.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

class DismissButtonListener implements View.OnClickListener{
	final LogonResponseHandler responseHandler;

	DismissButtonListener(LogonResponseHandler irh) {
		this.responseHandler = irh;
	}
	
	@Override
	public void onClick(View v) {
		responseHandler.owner.activity.alertDialog.dismiss();
	}
}
