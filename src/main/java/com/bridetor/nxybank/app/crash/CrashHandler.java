package com.bridetor.nxybank.app.crash;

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
		// Closes every activity in both stacks and ends the process; the exception is neither
		// logged nor passed to defaultHandler.
		ActivityStack.getInstance().finishAll();
		application.finishAllActivities();
		application.killProcess();
	}

}
