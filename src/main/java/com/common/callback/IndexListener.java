/*
 * Callback that receives a single int index through onIndex.
 */
package com.common.callback;

public interface IndexListener {
	void onIndex(int index);
}
