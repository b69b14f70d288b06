/*
 * Any title bar tap on the result screen calls ActivityRouter.clearToMain rather than only closing
 * this screen.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResultBackListener implements TitleBarClickListener {
	final UnicomPaymentResultActivity owner;
	ResultBackListener(UnicomPaymentResultActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onTextClick(String s) {
		ActivityRouter.clearToMain(owner);
	}
}
