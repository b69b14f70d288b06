/*
 * Starts an encrypted POST on a background thread and hands its parsed JSON to a JsonCallback the
 * caller supplies, on the thread that created this object. send builds its own form, while
 * sendWithExtraParams adds to the caller's form. Both validate the context and endpoint, may show
 * a loading dialog, check connectivity, then start a PlainRequestTask or ExtraParamsRequestTask
 * and register this object in RequestRegistry.ActivityHistory. The task and ResponseHandler share
 * this object's package-private fields: the task fills responseText and responseJson, and the
 * handler reads them, dismisses the dialog, calls the callbacks and clears the fields.
 */
package com.common.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

import com.common.callback.Marker;
import com.common.view.LoadingDialog;

public class HttpRequestManager {

	/**
	 * These match the msg.what values the tasks and ResponseHandler use: 0 for a failure and 1 for
	 * a response.
	 */
	private final int failureCode = 0;
	private final int successCode = 1;

	JSONObject responseJson;
	/**
	 * The tasks set this on a timeout only when cancelCallback exists. When it is true,
	 * ResponseHandler skips the error toast and calls cancelCallback.onDone().
	 */
	Boolean timedOut = false;
	Dialog loadingDialog = null;
	Context context = null;
	String responseText = null;

	/**
	 * Holds requests that cancelAllRequests can abort. PlainRequestTask adds its post here,
	 * ExtraParamsRequestTask does not, and both tasks clear the list when done.
	 */
	List pendingRequests = new ArrayList();

	Callback cancelCallback;
	JsonCallback responseCallback;

	Boolean showLoading = true;

	private Marker requestConfig;

	private Thread requestThread = null;

	/**
	 * An ec value that ResponseHandler passes to the callback unchanged, without showing em.
	 */
	String ignoredErrorCode = null;

	private String requestKey = null;

	/**
	 * Handler's no-argument constructor binds to the looper of the creating thread, so this object
	 * must be built on a thread with a looper for task messages to reach it.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new ResponseHandler(this);

	/**
	 * 将参数列表拼成JSON字符串
	 * @param list
	 * @return
	 */
	String buildJsonString(List list) {
		// Every value is quoted as a string. For example, pairs (id, 7) and (name, null) give
		// {"id":"7","name":"null"}, and an empty list gives {}.
		if (!list.isEmpty()) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("{");
			int count = 0;
			for (NameValuePair pair : (List<NameValuePair>) list) {
				if (count == 0) {
					count++;
				} else {
					buffer.append(",");
				}
				buffer.append(JSONObject.quote(String.valueOf(pair.getName())) + ":"
						+ JSONObject.quote(String.valueOf(pair.getValue())));
			}
			return buffer.append("}").toString();
		}
		return "{}";
	}

	/**
	 * 判断是否有可用日可用网络
	 * @return
	 */
	private boolean isNetworkAvailable() {
		// Reads the context field, so it must run after send stores the caller's context. No
		// active network counts as unavailable.
		Context context = this.context;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}
	/**
	 * 销毁当前线程
	 */
	public void stopThread() {

		// Dropping the reference means a later call does nothing until the next send starts a new
		// thread.
		if (requestThread != null && !requestThread.isInterrupted()) {
			requestThread.interrupt();
			requestThread = null;
		}
	}

	/**
	 * 发送数据到后台  对数据进行加密，包含非指定的数据
	 * @param context
	 * @param endpoint
	 * @param params
	 * @param formParams
	 */
	public void sendWithExtraParams(final Context context, final String endpoint,
			final List params, final List formParams) {
		// Validation failures go through messageHandler like request failures, so responseCallback
		// still runs, with null JSON.
		if (context == null) {
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "传入的Context为空！");
			mes.setData(bundle);
			mes.what = failureCode;
			messageHandler.sendMessage(mes);
		} else {
			this.context = context;
			if (endpoint == null || endpoint.equals("")) {
				Message mes = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("error", "传入的URL为空！");
				mes.setData(bundle);
				mes.what = failureCode;
				messageHandler.sendMessage(mes);
			} else {
				// The dialog appears before the network check. If the check fails, the failure
				// message that follows dismisses it in ResponseHandler.
				if (showLoading && this.context != null) {

					loadingDialog = LoadingDialog.showLoading(context);
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();

				}
				if (!isNetworkAvailable()) {
					Message mes = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("error", "联网失败，请检查网络后重新操作！");
					mes.setData(bundle);
					mes.what = failureCode;
					messageHandler.sendMessage(mes);
				} else {
					// Registration in ActivityHistory follows the thread start, and the task's
					// finally block removes this object again when the request ends.
					requestThread = new Thread(new ExtraParamsRequestTask(
							HttpRequestManager.this, endpoint, params,
							formParams));
					requestThread.start();
					RequestRegistry.ActivityHistory.add(this);
				}
			}
		}
	}

	/**
	 * 发送数据到后台  对数据进行加密
	 * @param context
	 * @param endpoint
	 * @param params
	 */
	public void send(final Context context, final String endpoint,
			final List params) {
		if (context == null) {
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "传入的Context为空！");
			mes.setData(bundle);
			mes.what = failureCode;
			messageHandler.sendMessage(mes);
		} else {
			this.context = context;
			if (endpoint == null || endpoint.equals("")) {
				Message mes = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("error", "传入的URL为空！");
				mes.setData(bundle);
				mes.what = failureCode;
				messageHandler.sendMessage(mes);
			} else {
				if (showLoading && this.context != null) {

					loadingDialog = LoadingDialog.showLoading(context);
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();

				}
				if (!isNetworkAvailable()) {
					Message mes = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("error", "联网失败，请检查网络后重新操作！");
					mes.setData(bundle);
					mes.what = failureCode;
					messageHandler.sendMessage(mes);
				} else {

					requestThread = new Thread(new PlainRequestTask(
							HttpRequestManager.this, endpoint, params));
					requestThread.start();
					RequestRegistry.ActivityHistory.add(this);
				}
			}
		}
	}

	/**
	 * 处理从后台获取的数据的回调函数
	 * @param responseCallback
	 */
	public void setResponseCallback(JsonCallback responseCallback) {
		this.responseCallback = responseCallback;
	}

	public void setCancelCallback(Callback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	public void setRequestConfig(Marker requestConfig) {
		this.requestConfig = requestConfig;
	}

	/**
	 * 设置LoadingDialog
	 * @param showLoading
	 */
	public void setShowLoading(Boolean showLoading) {
		this.showLoading = showLoading;
	}

	/**
	 * 忽略错误码，此错误码由外部进行定制处理
	 * @param errorCode
	 */
	public void setIgnoredErrorCode(String errorCode) {
		this.ignoredErrorCode = errorCode;
	}

	/**
	 * 取消请求，释放资源
	 */
	public void cancelAllRequests() {

		// Null entries are skipped. Aborting an executing HttpPost makes its execute call fail in
		// the task thread.
		Iterator it = pendingRequests.iterator();
		while (it.hasNext()) {
			HttpRequestBase req = (HttpRequestBase) it.next();
			if (req != null && !req.isAborted()) {
				req.abort();
			}
		}
		pendingRequests.clear();
	}

	public void dismissLoading() {

		// With showLoading off, neither the dialog nor the request thread is touched.
		if (showLoading) {
			if (loadingDialog != null)
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			this.stopThread();
		}
	}
}
