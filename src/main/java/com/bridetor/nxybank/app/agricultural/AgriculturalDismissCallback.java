/*
 * Title bar listener for AgriculturalActivity: a click on any text, whatever it says, finishes the
 * activity through ActivityRouter.
 */
package com.bridetor.nxybank.app.agricultural;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 标题按钮
 *
 */
class AgriculturalDismissCallback implements TitleBarClickListener{

	final AgriculturalActivity activity;
	
	AgriculturalDismissCallback(AgriculturalActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
