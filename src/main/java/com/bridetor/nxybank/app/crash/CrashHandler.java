package com.bridetor.nxybank.app.crash;

import android.util.Log;

import com.common.base.ActivityStack;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	MapApplication application;
	/**
	 * Captured when this handler is constructed.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	private String tag = CrashHandler.class.getSimpleName();

	public CrashHandler(MapApplication app) {
		this.application = app;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		// Logs the exception, closes every activity in both stacks, passes the exception to
		// defaultHandler and ends the process.
		Log.e(tag, "Uncaught exception on thread " + thread.getName(), exception);
		ActivityStack.getInstance().finishAll();
		application.finishAllActivities();
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, exception);
		}
		application.killProcess();
	}

}
