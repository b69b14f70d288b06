/*
 * Shows toasts centred on screen with an icon placed before the text, and caches the Toast objects
 * so a new message replaces the shown one rather than queuing another. The short and long methods
 * share one cached toast and only switch its duration, while the alt method keeps a second toast
 * with its own icon. Icons are read only when a toast is first built, so setIcons must run before
 * the first show call to take effect.
 */
package com.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * Created on the first short or long call and reused by both after that.
	 */
	private static Toast shortToast = null;
	private static Toast altToast = null;
	private static int shortIconRes;
	private static int altIconRes;
	
	public static void setIcons(int shortIcon, int altIcon){
		shortIconRes = shortIcon;
		altIconRes = altIcon;
	}
	
	public static void showShortToast(Context context, String message) {
		// Built only once: the context and icon of this first call stay with the toast for all
		// later calls.
		if(shortToast == null){
			shortToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			shortToast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) shortToast.getView();
			ImageView imageCodeProject = new ImageView(context);
			imageCodeProject.setImageResource(shortIconRes);
			// Text toasts have no view from API 30 on.
			if (toastView != null) {
				toastView.addView(imageCodeProject, 0);
			}
		}
		shortToast.setText(message);
		shortToast.setDuration(Toast.LENGTH_SHORT);
		shortToast.show();
	}
	
	public static void showLongToast(Context context, String message) {
		if(shortToast == null){
			shortToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
			shortToast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) shortToast.getView();
			ImageView imageCodeProject = new ImageView(context);
			imageCodeProject.setImageResource(shortIconRes);
			// Text toasts have no view from API 30 on.
			if (toastView != null) {
				toastView.addView(imageCodeProject, 0);
			}
		}
		shortToast.setText(message);
		shortToast.setDuration(Toast.LENGTH_LONG);
		shortToast.show();
	}
	
	public static void showAltToast(Context context, String message) {
		if(altToast == null){
			altToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			altToast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) altToast.getView();
			ImageView imageCodeProject = new ImageView(context);
			imageCodeProject.setImageResource(altIconRes);
			// Text toasts have no view from API 30 on.
			if (toastView != null) {
				toastView.addView(imageCodeProject, 0);
			}
		}
		altToast.setText(message);
		// The alt toast keeps the short duration it was created with.
		altToast.show();
	}
}
