/*
 * Closes the PIN screen through ActivityRouter on any title-bar text click, whatever the text.
 */
package com.bridetor.nxybank.app.qrcode;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PinCodeTitleBarListener
	implements TitleBarClickListener
{
	final PinCodeActivity activity;

	PinCodeTitleBarListener(PinCodeActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text)
	{
		ActivityRouter.finishCurrent(activity);
	}

}
