/*
 * Closes the inquiry search screen on any title bar tap; the tapped text is not checked.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryMainBackListener implements TitleBarClickListener {
	final UnicomPaymentInquiryMainActivity owner;
	InquiryMainBackListener(UnicomPaymentInquiryMainActivity owner)
	{
		this.owner = owner;
	}
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(owner);		
	}
}
