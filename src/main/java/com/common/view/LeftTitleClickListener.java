/*
 * Forwards a click on a TitleBar's left text to its titleBarClickListener as "left", ignoring it
 * when no listener is set.
 */
package com.common.view;

import android.view.View;

class LeftTitleClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	LeftTitleClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.titleBarClickListener != null) {
			titleBar.titleBarClickListener.onTextClick("left");
		}
	}
}
