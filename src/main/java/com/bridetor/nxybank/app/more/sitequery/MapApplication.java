/*
 * Application that initialises the map SDK, starts a log dump and installs a crash handler when
 * the process starts. It also keeps weak references to registered activities so they can all be
 * finished together, and hands out one lazily created BakApi shared through a static field.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.mitavik.bakapp.BakApi;
import com.bridetor.nxybank.app.crash.CrashHandler;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MapApplication extends Application {

	private static BakApi bakapi = null;
	private String label = null;
	/**
	 * Holds WeakReference wrappers, so a registered activity can still be garbage collected;
	 * finishAllActivities skips cleared ones.
	 */
	private List activities = new LinkedList();
	/**
	 * Read in onCreate, so a subclass must change it before then, for example in its constructor.
	 */
	protected boolean crashReportEnabled = true;

	private void setCrashHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	public MapApplication() {
		super();
	}

	public void finishAllActivities() {
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) ((WeakReference) iterator.next()).get();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	public void addActivity(Activity activity) {
		// Cleared references are pruned on each add, which keeps the list from growing with dead
		// entries.
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			if (((WeakReference) iterator.next()).get() == null) {
				iterator.remove();
			}
		}
		activities.add(new WeakReference(activity));
	}

	public void killProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public BakApi getBakApi() {
		// If construction throws, null is returned and the next call tries again.
		if (bakapi == null)
			try {
				bakapi = new BakApi(getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			} 
		return bakapi;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// 在使用 SDK 各组件之前初始化 context 信息

		AppLog.info("devlog", "initialize");
		SDKInitializer.initialize(this);

		new LogcatDumper(getFilesDir()).start2();

		if (crashReportEnabled) {
			setCrashHandler();
		}
	}
}
