/*
 * Callback that receives a single String through onTabSelected.
 */
package com.common.callback;

public interface TabBarClickListener {
	void onTabSelected(String str);
}
