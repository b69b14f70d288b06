/*
 * Opens the activity's sliding menu whenever the title bar text is clicked, whatever the title.
 */
package com.bridetor.nxybank.app;

import com.common.callback.TitleBarClickListener;

class MenuHandler implements TitleBarClickListener {

	final MainActivity activity;

	MenuHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String title) {
		activity.slidingMenu.showMenu();
	}

}
