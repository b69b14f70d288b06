package com.bridetor.nxybank.mitavik.app;

/**
 * The app's log entry point. It writes through the same android.util.Log front as
 * {@link com.bridetor.nxybank.mitavik.app.log.Logger}; the nested {@link Logger} is that class
 * under the name some callers use (AppLog.Logger.info(...)).
 */
public class AppLog extends com.bridetor.nxybank.mitavik.app.log.Logger {

	public static class Logger extends com.bridetor.nxybank.mitavik.app.log.Logger {
	}
}
