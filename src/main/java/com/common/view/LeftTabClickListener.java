/*
 * Switches a TabBar to its left tab on click: it ignores the click while index 0 is already
 * active, otherwise restyles both tabs, notifies the listener with "left" and records tabStatus.
 */
package com.common.view;

import android.view.View;

import com.common.base.ColorRes;

class LeftTabClickListener implements View.OnClickListener {
	final TabBar tabBar;

	LeftTabClickListener(TabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		if (tabBar.tabIndex != 0) {
			tabBar.tabIndex = 0;
			tabBar.leftTab.setBackgroundResource(tabBar.selectedTextColor);
			tabBar.leftTab.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
			tabBar.rightTab.setBackgroundResource(tabBar.normalBackground);
			tabBar.rightTab.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
			// tabStatus is updated after this callback, so a listener reading it still sees the
			// old value.
			if (tabBar.tabBarClickListener != null) {
				tabBar.tabBarClickListener.onTabSelected("left");
			}
			tabBar.tabStatus = "left";
		}
	}
}
