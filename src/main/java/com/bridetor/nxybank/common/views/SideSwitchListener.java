/*
 * Callback that receives a tab identifier string; TabBarLogin passes "left" when a listener is
 * set.
 */
package com.bridetor.nxybank.common.views;

public  interface SideSwitchListener {
	public void onTabSelected(String data);
}
