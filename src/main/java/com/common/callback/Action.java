/*
 * Callback with no arguments and no result, invoked through run.
 */
package com.common.callback;

public interface Action {
	void run();
}
