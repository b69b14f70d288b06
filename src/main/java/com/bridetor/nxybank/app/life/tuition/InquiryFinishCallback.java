/*
 * Closes the inquiry screen through ActivityRouter when the title-bar text is tapped; the text
 * argument is ignored.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryFinishCallback implements TitleBarClickListener {

	final TuitionInquiryActivity activity;

	InquiryFinishCallback(TuitionInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String textContent) {
		ActivityRouter.finishCurrent(activity);
	}

}
