/*
 * Closes the MicroBankActivity it was built with when the title bar text is clicked; the click
 * message is ignored.
 */
package com.bridetor.nxybank.app.more.micro;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MicroBankBackListener implements TitleBarClickListener {
	
	final MicroBankActivity activity;
	
	MicroBankBackListener(MicroBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String message) {
		ActivityRouter.finishCurrent(activity);
	}
}
