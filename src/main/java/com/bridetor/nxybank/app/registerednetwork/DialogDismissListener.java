/*
 * Click handler that closes the activity's dialog, checking isShowing first so a click while the
 * dialog is hidden does nothing.
 */
package com.bridetor.nxybank.app.registerednetwork;

import android.view.View;

class DialogDismissListener implements View.OnClickListener{
	
	final RegisteredWebviewActivity activity;
	
	DialogDismissListener(RegisteredWebviewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
