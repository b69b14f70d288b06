/*
 * Converts date strings between patterns with SimpleDateFormat and keeps boolean flags in named
 * SharedPreferences files. It also shows a notice dialog whose checkbox changes are saved through
 * NoticeCheckedListener and savePreference. The date methods are static, while the dialog and
 * preference methods need an instance.
 */
package com.bridetor.nxybank.common.session;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StyleIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

	/**
	 * For example, with from "yyyyMMdd" and to "yyyy-MM-dd", an eight-digit value comes back with
	 * dashes; an unparseable value gives an empty string.
	 */
	public static String convertDate(String value, String from, String to) {
		Date date = parseDate(value, from);
		return (date != null) ? formatDate(date, to) : "";
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDate(Date d, String f) {
		// A new formatter is made on each call and none is shared, so threads never use one
		// instance at the same time.
		SimpleDateFormat format = new SimpleDateFormat(f);
		return format.format(d);
	}

	@SuppressLint("SimpleDateFormat")
	public static Date parseDate(String d, String f) {
		SimpleDateFormat format = new SimpleDateFormat(f);
		Date date = null;
		try {
			// On a ParseException the trace is printed and null is returned, which convertDate
			// turns into "".
			date = format.parse(d);
		} catch (ParseException pe) {
			pe.printStackTrace();
		}

		return date;
	}

	/**
	 * The dialog cannot be cancelled by the user, so the caller's OK listener must dismiss it
	 * through the returned Dialog.
	 */
	public Dialog showNoticeDialog(Context context, View.OnClickListener listener) {
		Dialog dialog = new Dialog(context, StyleIds.NoticeDialog);
		dialog.setContentView(Layout.dialog_notice);
		// The views are looked up only after setContentView, so they exist in the decor view.
		CheckBox checkbox = (CheckBox) dialog.getWindow().getDecorView()
				.findViewById(ResourceIds.cb_not_notice);
		Button buton = (Button) dialog.getWindow().getDecorView()
				.findViewById(ResourceIds.btn_ok);
		buton.setOnClickListener(listener);
		checkbox.setOnCheckedChangeListener(new NoticeCheckedListener(this, context));
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	public void savePreference(Context context, String name, String key,
			boolean value) {
		// Mode 0 is MODE_PRIVATE; commit writes synchronously, and its success result is ignored
		// here.
		SharedPreferences preference = context.getSharedPreferences(name, 0);
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getPreference(Context context, String name, String key) {
		SharedPreferences preference = context.getSharedPreferences(name, 0);
		// Returns false when the key has never been saved.
		return preference.getBoolean(key, false);
	}

}
