/*
 * Switches a TabBar to its right tab on click: it ignores the click while index 1 is active,
 * otherwise restyles both tabs, notifies the listener with "right" and records tabStatus.
 */
package com.common.view;

import android.view.View;

import com.common.base.ColorRes;

class RightTabClickListener implements View.OnClickListener {
	final TabBar tabBar;

	RightTabClickListener(TabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		if (tabBar.tabIndex != 1) {
			tabBar.tabIndex = 1;
			tabBar.leftTab.setBackgroundResource(tabBar.normalTextColor);
			tabBar.leftTab.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
			tabBar.rightTab.setBackgroundResource(tabBar.selectedBackground);
			tabBar.rightTab.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
			// The listener runs before tabStatus changes, so code reading tabStatus from the
			// callback sees the previous value.
			if (tabBar.tabBarClickListener != null) {
				tabBar.tabBarClickListener.onTabSelected("right");
			}
			tabBar.tabStatus = "right";
		}
	}
}
