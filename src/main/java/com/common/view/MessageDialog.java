/*
 * Shows modal alert, confirm, selection and list dialogs through static methods that share one
 * currentDialog slot. Each show method inflates a layout, fills in the title, message and buttons,
 * then creates a styled Dialog that ignores outside touches and shows it at once. dismissDialog
 * closes whichever dialog was shown last, which is how the button listeners here and in other
 * classes close these dialogs.
 */
package com.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.base.StyleRes;
import com.common.config.CodeTables;

import java.util.ArrayList;

public class MessageDialog {
	/**
	 * Holds only the latest dialog; a new show call overwrites it without dismissing the previous
	 * one, so dismissDialog can no longer reach an older dialog.
	 */
	private static Dialog currentDialog = null;
	/**
	 * Holds the last inflated content view, which each show call replaces.
	 */
	private static View dialogView;

	public static void dismissDialog() {
		// If the dialog exists but is no longer showing, the reference is kept rather than
		// cleared.
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
			currentDialog = null;
		}
	}

	/**
	 * The OK button logs out through LogoutClickListener instead of just closing; the back key can
	 * still cancel, because the dialog is cancelable.
	 */
	public static void showInfo(Context context, String info) {
		dialogView = View.inflate(context, LayoutRes.dialog_result, null);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		((TextView) dialogView.findViewById(IdRes.title)).setText("操作提示");
		// The layout's ok_btn must be a ButtonView for this cast to succeed.
		ButtonView ok_btn = (ButtonView) dialogView.findViewById(IdRes.ok_btn);
		ok_btn.setText("确认");
		ok_btn.setOnClickListener(new LogoutClickListener(context));

		// Every showInfo call also turns debug mode off in CodeTables.
		CodeTables.setDebugMode(false);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(true);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * Uses the same result layout as showTitledDialog but accepts styled SpannableString text; the
	 * confirm listener has to dismiss the dialog itself, otherwise only the back key closes it.
	 */
	public static void showResultDialog(Context context, String title, SpannableString info,
			View.OnClickListener onConfirmListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_result, null);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText("确认");
		okBtn.setOnClickListener(onConfirmListener);
		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(true);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * Plain-text counterpart of showResultDialog with the same behavior.
	 */
	public static void showTitledDialog(Context context, String title, String info,
			View.OnClickListener onConfirmListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_result, null);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText("确认");
		okBtn.setOnClickListener(onConfirmListener);
		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(true);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * Not cancelable, and outside touches are ignored, so it closes only when code such as a
	 * listener calls dismissDialog.
	 */
	public static void showYesNoDialog(Context context, String title, String info,
			View.OnClickListener onConfirmListener, View.OnClickListener onCancelListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_select, null);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		Button cancelBtn = (Button) dialogView.findViewById(IdRes.cancel_btn);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(onCancelListener);
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText("是");
		okBtn.setOnClickListener(onConfirmListener);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		// setCancelable(false) also blocks the back key, unlike the result-style dialogs.
		currentDialog.setCancelable(false);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	public static void showCustomSelectDialog(Context context, String title, String info,
			String cancelBtnText, String okBtnText, View.OnClickListener onConfirmListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_select, null);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		Button cancelBtn = (Button) dialogView.findViewById(IdRes.cancel_btn);
		cancelBtn.setText(cancelBtnText);
		// Cancel always just closes; only the OK action is defined by the caller.
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageDialog.dismissDialog();

			}
		});
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText(okBtnText);
		okBtn.setOnClickListener(onConfirmListener);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(false);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * Note the parameter order: the OK text comes before the cancel text, and the message comes
	 * after both.
	 */
	public static void showSelectDialog(Context context, String title, String okBtnText, String cancelBtnText, String info,
			View.OnClickListener onConfirmListener, View.OnClickListener onCancelListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_select, null);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		Button cancelBtn = (Button) dialogView.findViewById(IdRes.cancel_btn);
		cancelBtn.setText(cancelBtnText);
		cancelBtn.setOnClickListener(onCancelListener);
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText(okBtnText);
		okBtn.setOnClickListener(onConfirmListener);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		// Both listeners come from the caller and nothing else closes this dialog, so each should
		// call dismissDialog when the dialog is meant to close.
		currentDialog.setCancelable(false);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * list is a raw ArrayList, and ArrayAdapter shows each element's toString() in
	 * dialog_list_item. Clicking an item does not close the dialog; the listener calls
	 * dismissDialog for that, as SpinnerItemClickListener does.
	 */
	public static void showListDialog(Context context, ArrayList list,
			AdapterView.OnItemClickListener onItemClickListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_list, null);
		ListView listView = (ListView) dialogView.findViewById(IdRes.list);
		listView.setAdapter(new ArrayAdapter(context, LayoutRes.dialog_list_item, list));
		listView.setOnItemClickListener(onItemClickListener);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		// Cancelable, so the back key closes the list without any item callback.
		currentDialog.setCancelable(true);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * The title is fixed to 提示, and the back key can cancel the dialog.
	 */
	public static void showNotice(Context context, String info) {
		dialogView = View.inflate(context, LayoutRes.dialog_result, null);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		((TextView) dialogView.findViewById(IdRes.title)).setText("提示");

		ButtonView ok_btn = (ButtonView) dialogView.findViewById(IdRes.ok_btn);
		ok_btn.setText("确认");
		// OK only closes the notice; no other action runs.
		ok_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MessageDialog.dismissDialog();
			}
		});

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(true);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}

	/**
	 * Like showYesNoDialog, except that 否 always just dismisses.
	 */
	public static void showConfirmDialog(Context context, String title, String info,
			View.OnClickListener onConfirmListener) {
		dialogView = View.inflate(context, LayoutRes.dialog_select, null);
		((TextView) dialogView.findViewById(IdRes.title)).setText(title);
		((TextView) dialogView.findViewById(IdRes.info)).setText(info);
		Button cancelBtn = (Button) dialogView.findViewById(IdRes.cancel_btn);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageDialog.dismissDialog();

			}
		});
		Button okBtn = (Button) dialogView.findViewById(IdRes.ok_btn);
		okBtn.setText("是");
		okBtn.setOnClickListener(onConfirmListener);

		currentDialog = new Dialog(context, StyleRes.DialogFormat);
		currentDialog.setCanceledOnTouchOutside(false);
		// Not cancelable: only 否, or a confirm listener that calls dismissDialog, closes it.
		currentDialog.setCancelable(false);
		currentDialog.setContentView(dialogView);
		currentDialog.show();
	}
}
