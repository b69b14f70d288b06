package com.common.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the request managers whose request is still running. HttpRequestManager adds itself
 * when its worker thread starts, the worker removes its manager when it ends, and the back key of
 * BaseActivity cancels whatever is still registered.
 */
public class RequestRegistry {

	public static class ActivityHistory {

		/** The managers with a request in flight. Guard iteration with synchronized (list). */
		public static final List<HttpRequestManager> list = new ArrayList<HttpRequestManager>();

		public static void add(HttpRequestManager manager) {
			synchronized (list) {
				list.add(manager);
			}
		}

		public static void remove(HttpRequestManager manager) {
			synchronized (list) {
				list.remove(manager);
			}
		}

		/** Aborts the posts of every registered manager and empties the registry. */
		public static void cancelAll() {
			List<HttpRequestManager> managers;
			synchronized (list) {
				managers = new ArrayList<HttpRequestManager>(list);
				list.clear();
			}
			for (HttpRequestManager manager : managers) {
				manager.cancelAllRequests();
			}
		}
	}
}
