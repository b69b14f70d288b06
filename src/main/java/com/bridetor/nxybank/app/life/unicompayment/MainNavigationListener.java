/*
 * Routes title bar taps on the payment screen: the text "left" closes the screen, and any other
 * text opens the inquiry search screen.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainNavigationListener implements TitleBarClickListener {
	final UnicomPaymentMainActivity owner;
	MainNavigationListener(UnicomPaymentMainActivity owner)
	{
		this.owner = owner;
	}
	@Override
	public void onTextClick(String text) {
        if(text.equals("left")){
            ActivityRouter.finishCurrent(owner);
        }else
            ActivityRouter.startActivityFromContext(owner,UnicomPaymentInquiryMainActivity.class);
	}
}
