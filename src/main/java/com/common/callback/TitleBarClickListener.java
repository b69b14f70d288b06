/*
 * Callback that receives a single String through onTextClick.
 */
package com.common.callback;

public interface TitleBarClickListener {
	void onTextClick(String str);
}
