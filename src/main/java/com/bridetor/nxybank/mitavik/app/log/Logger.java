package com.bridetor.nxybank.mitavik.app.log;

import android.util.Log;

/**
 * Thin logging front over android.util.Log: each call writes one line under the given tag at its
 * level. A null message is written as "null" (Log refuses a null message).
 */
public class Logger {

	public static void verbose(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
