package com.bridetor.nxybank.mitavik.app.log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Dialog helpers of the signing screens. It builds the image dialog as the app's
 * {@link com.bridetor.nxybank.common.views.DialogHelper} does and keeps the latest one, so that
 * {@link #cancelLoading()} can close it once the signing step is done.
 */
public class DialogHelper extends com.bridetor.nxybank.common.views.DialogHelper {

	private static Dialog loadingDialog;

	public static Dialog createImageDialog(Activity ctx) {
		loadingDialog = com.bridetor.nxybank.common.views.DialogHelper.createImageDialog(ctx);
		return loadingDialog;
	}

	/** Dismisses the latest image dialog if it is still showing; safe to call more than once. */
	public static void cancelLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/** A plain alert with the title, the message and one "确定" button that closes it. */
	public static void showAlert(Context ctx, String title, String message) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * Sets a ListView's height to the sum of its rows and dividers, so that a list inside a
	 * ScrollView shows every row instead of one.
	 */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
			return;
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			total += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
