/*
 * Callback with no arguments; XListView calls onLoad when a pull-up starts loading.
 */
package com.common.callback;

public interface LoadListener {

    /**
     * 加载刷新
     */
	void onLoad();
}
