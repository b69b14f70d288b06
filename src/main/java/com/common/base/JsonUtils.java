/*
 * Reads a named value from a JSONObject and returns "" or false instead of throwing. A missing key
 * makes get throw JSONException, which is caught and logged; a value of JSON null is skipped by
 * the check.
 */
package com.common.base;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	public static String getJsonString(JSONObject json, String name){
		String result = "";
		try {
			if (json.get(name) != JSONObject.NULL && !json.isNull(name)) {
				// getString also turns non-string values into text, so a number 5 is returned as
				// "5".
				result = json.getString(name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Boolean getJsonBoolean(JSONObject json, String name){
		Boolean result = false;
		try {
			if (json.get(name) != JSONObject.NULL && !json.isNull(name)) {
				result = json.getBoolean(name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
