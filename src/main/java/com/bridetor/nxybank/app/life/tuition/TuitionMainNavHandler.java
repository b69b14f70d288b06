/*
 * Handles the main tuition screen's title bar: the "left" tag closes the screen, and any other tag
 * opens the tuition inquiry screen.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;

class TuitionMainNavHandler implements com.common.callback.TitleBarClickListener {
	final TuitionMainActivity activity;

	TuitionMainNavHandler(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String tag) {
		if (tag.equals("left")) {
			ActivityRouter.finishCurrent(activity);
		} else {
			ActivityRouter.startActivityFromContext(activity, TuitionInquiryActivity.class);
		}
	}

}
