/*
 * Closes the settings screen through ActivityRouter on any title-bar text click, whatever the
 * text.
 */
package com.bridetor.nxybank.app.qrcode;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QRcodeSettingTitleListener
	implements TitleBarClickListener
{
	final QRcodeSettingActivity activity;

	QRcodeSettingTitleListener(QRcodeSettingActivity activity)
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
