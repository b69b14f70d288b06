/*
 * Declares a single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package com.common.base;

public interface Callback {
	public void onDone();
}
