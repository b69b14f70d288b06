/*
 * Closes the inquiry list screen when its title bar is tapped. The text passed in is ignored, so
 * every title bar tap finishes it.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryListBackListener implements TitleBarClickListener {
	final UnicomPaymentInquiryListActivity owner;
	InquiryListBackListener(UnicomPaymentInquiryListActivity owner)
	{
		this.owner = owner;
	}
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(owner);		
	}
}
