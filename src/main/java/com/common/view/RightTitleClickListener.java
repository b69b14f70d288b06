/*
 * Forwards a click on a TitleBar's right text to its titleBarClickListener as "right", ignoring it
 * when none is set.
 */
package com.common.view;

import android.view.View;

class RightTitleClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	RightTitleClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.titleBarClickListener != null) {
			titleBar.titleBarClickListener.onTextClick("right");
		}
	}
}
