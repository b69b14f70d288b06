/*
 * Runs one site query. execute checks its inputs, shows a loading dialog, checks connectivity and
 * then starts a RequestRunnable thread. Each failure found here is posted to RequestHandler as a
 * what=0 message carrying an "error" text. RequestHandler then reports to resultListener and
 * clears url, result, context and the dialog.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.common.views.DialogHelper;

import java.util.List;

import org.json.JSONArray;

public class SiteQueryRequest {
	SiteResultListener resultListener;
	
	Dialog progressDialog = null;
	Context context = null;
	String url = null;
	Boolean showProgress = true;
	private Thread requestThread = null;

	JSONArray result = null;

	private final int MSG_ERROR = 0x00;
	private final int MSG_SUCCESS = 0x01;

	/**
	 * RequestHandler uses the no-argument Handler constructor, so the request must be built on a
	 * thread with a Looper, and its messages are handled on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RequestHandler(this);

	private boolean isNetworkAvailable() {

		// Reads this.context, so execute must store the context before calling this.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();

		return (info != null) ? info.isAvailable() :  false;
	}

	public void execute(Context context, String url, List paramsList) {

		if (context == null) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "传入的Context为空！");
			msg.setData(bundle);
			msg.what = MSG_ERROR;

			handler.sendMessage(msg);

			return;
		} else {
			this.context = context;
		}

		if (url == null || url.equals("")) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "传入的URL为空！");
			msg.setData(bundle);
			msg.what = MSG_ERROR;

			handler.sendMessage(msg);

			return;
		}
		this.url = url;

		// The dialog is shown before the network check, so RequestHandler finds and dismisses it
		// on both the error path and the thread path.
		if (showProgress) {
			progressDialog = DialogHelper.createLoadingDialog(context);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}

		if (!isNetworkAvailable()) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "联网失败，请检查网络后重新操作！");
			msg.setData(bundle);
			msg.what = MSG_ERROR;

			handler.sendMessage(msg);
		} else {
			requestThread = new Thread(new RequestRunnable(this, url, paramsList));
			requestThread.start();
		}
	}
	
	public void setResultListener(SiteResultListener resultCallback) {
		this.resultListener = resultCallback;
	}
}
