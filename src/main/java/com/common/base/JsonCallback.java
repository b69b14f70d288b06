/*
 * Declares a single-method callback that is handed one org.json JSONObject and returns nothing.
 */
package com.common.base;

import org.json.JSONObject;

public interface JsonCallback {
	public void onJsonReceived(JSONObject json);
}
