/*
 * Callback that XListView calls through onRefresh once a released pull passes the refresh height.
 */
package com.common.callback;

public interface RefreshListener {

	/**
	 * Refresh
	 */
	void onRefresh();
}
