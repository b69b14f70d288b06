/*
 * Starts activities through static helpers that also keep ActivityStack in step. Most helpers push
 * the calling activity before launching, but skip the push when the caller's class equals
 * mainClass, so the main screen is never pushed. setMainClass and setLoginClass must run first:
 * until then mainClass is null, no class equals it, and every caller is pushed. The *OrLogin
 * helpers branch on CodeTables.getDebugMode(). When it is true they open the target directly;
 * otherwise they store the target with CodeTables.setCallbackClass and open loginClass instead.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.config.CodeTables;

public class ActivityRouter {
	private static Class mainClass;
	private static Class loginClass;

	public static Class getMainClass() {
		return mainClass;
	}

	public static Class getLoginClass() {
		return loginClass;
	}

	public static void setMainClass(Class mainClass) {
		ActivityRouter.mainClass = mainClass;
	}

	public static void setLoginClass(Class loginClass) {
		ActivityRouter.loginClass = loginClass;
	}

	/**
	 * fromContext is cast to Activity whenever its class is not mainClass, so passing a Context
	 * that is not an Activity throws ClassCastException.
	 */
	public static void startActivityFromContext(Context fromContext, Class clazz) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		Intent intent = new Intent(fromContext, clazz);
		fromContext.startActivity(intent);
	}

	public static void startActivityWithBundle(Context fromContext, Class clazz, Bundle bundle) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		Intent intent = new Intent(fromContext, clazz);
		intent.putExtras(bundle);
		fromContext.startActivity(intent);
	}

	public static void startActivityForResultOrLogin(Context fromContext, Class clazz, int code) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		if (CodeTables.getDebugMode()) {
			Intent intent = new Intent(fromContext, clazz);
			((Activity) fromContext).startActivityForResult(intent, code);
		} else {
			CodeTables.setCallbackClass(clazz);
			Intent intent = new Intent(fromContext, loginClass);
			((Activity) fromContext).startActivityForResult(intent, code);
		}
	}

	public static void startActivityOrLogin(Context fromContext, Class clazz) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		if (CodeTables.getDebugMode()) {
			Intent intent = new Intent(fromContext, clazz);
			fromContext.startActivity(intent);
		} else {
			CodeTables.setCallbackClass(clazz);
			Intent intent = new Intent(fromContext, loginClass);
			fromContext.startActivity(intent);
		}
	}

	public static void startActivityDirect(Context fromContext, Class clazz) {
		Intent intent = new Intent(fromContext, clazz);
		fromContext.startActivity(intent);
	}

	/**
	 * The new activity is started from the stack's top after pop(popnum), not from fromContext, so
	 * which activity launches it depends on what pop leaves on the stack.
	 */
	public static void startActivityAfterPop(Context fromContext, Class clazz, int popnum) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		ActivityStack.getInstance().pop(popnum);
		Intent intent = new Intent(ActivityStack.getInstance().top(), clazz);
		ActivityStack.getInstance().top().startActivity(intent);
	}

	public static void startActivityWithBundleForResult(Activity fromContext, Class clazz, Bundle bundle, int code) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push(fromContext);
		Intent intent = new Intent(fromContext, clazz);
		intent.putExtras(bundle);
		fromContext.startActivityForResult(intent, code);
	}

	public static void clearToMain(Context fromContext) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		ActivityStack.getInstance().clearAll();
	}

	/**
	 * Goes through ActivityStack.remove only when fromContext is the stack's top; any other
	 * activity is ended directly with finish().
	 */
	public static void finishCurrent(Context fromContext) {
		if (((Activity) fromContext).equals(ActivityStack.getInstance().top()))
			ActivityStack.getInstance().remove((Activity) fromContext);
		else
			((Activity) fromContext).finish();
	}

	public static void popActivitiesAndFinish(Context fromContext, int i) {
		if (!fromContext.getClass().equals(mainClass))
			ActivityStack.getInstance().push((Activity) fromContext);
		ActivityStack.getInstance().pop(i);
	}
	
	/**
	 * Finishes the caller unless it already is of targetClass. It then removes entries from the
	 * top until an activity of targetClass is on top or top() returns null. For example, with A, B
	 * and C stacked and target A, C and then B are removed and A stays.
	 */
	public static void popUntilClass(Context fromContext, Class targetClass){
		ActivityStack asInstance = ActivityStack.getInstance();
		if(asInstance == null || fromContext == null || targetClass == null)
			return;
		if(!fromContext.getClass().equals(targetClass))
			((Activity) fromContext).finish();
		Activity topE = asInstance.top();
		while (topE!=null && !topE.getClass().equals(targetClass)){
			asInstance.remove(topE);
			topE = asInstance.top();
		}
	}
}
