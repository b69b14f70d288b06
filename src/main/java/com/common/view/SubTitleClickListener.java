/*
 * Forwards a click on a TitleBar's subtitle to its titleBarClickListener as "subTitle", if one is
 * set.
 */
package com.common.view;

import android.view.View;

class SubTitleClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	SubTitleClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.titleBarClickListener != null) {
			titleBar.titleBarClickListener.onTextClick("subTitle");
		}
	}
}
