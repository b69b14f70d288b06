/*
 * Finishes PayMoreActivity through ActivityRouter when title-bar text is clicked, whatever that
 * text is.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PayMoreCloseListener2 implements TitleBarClickListener {
	final PayMoreActivity activity;

	PayMoreCloseListener2(PayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
