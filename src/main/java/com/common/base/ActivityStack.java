package com.common.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The screens opened through ActivityRouter, newest on top (the main screen is never pushed).
 * Removing an entry finishes its Activity, so popping the stack walks the user back.
 */
public class ActivityStack {

	private static ActivityStack instance;

	private final Stack<Activity> activities = new Stack<Activity>();

	public static synchronized ActivityStack getInstance() {
		if (instance == null)
			instance = new ActivityStack();
		return instance;
	}

	public void push(Activity activity) {
		activities.push(activity);
	}

	/** The newest entry, or null when the stack is empty. */
	public Activity top() {
		return activities.isEmpty() ? null : activities.peek();
	}

	/** Finishes and removes the newest count entries (fewer if the stack runs out). */
	public void pop(int count) {
		for (int i = 0; i < count && !activities.isEmpty(); i++) {
			activities.pop().finish();
		}
	}

	/** Takes the activity out of the stack, wherever it is, and finishes it. */
	public void remove(Activity activity) {
		if (activity == null)
			return;
		activities.remove(activity);
		activity.finish();
	}

	/** Finishes every entry from the top down, which leaves the main screen. */
	public void clearAll() {
		pop(activities.size());
	}

	/** Finishes every entry and empties the stack (logout, crash, exit). */
	public void finishAll() {
		while (!activities.isEmpty()) {
			Activity activity = activities.pop();
			if (!activity.isFinishing())
				activity.finish();
		}
	}
}
