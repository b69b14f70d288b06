/*
 * Starts one HTTP POST per send() call on a background thread and reports the outcome through
 * ResponseHandler on the thread that created this object. Errors found before the request (a null
 * context, an empty URL or no network) are posted straight to the handler, so the callback still
 * runs. Response text, parsed JSON, context and dialog are shared fields that RequestRunnable
 * writes and ResponseHandler reads and then clears, so a second send() before the callback would
 * overwrite them.
 */
package com.bridetor.nxybank.mitavik.app.http;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

import java.util.List;

import org.json.JSONObject;

public class RequestController {

	Dialog progressDialog = null;
	Context context = null;// 上下文
	JsonCallback callback;// 回调接口
	String responseText = null;// 服务端返回的内容
	Boolean showProgress = true;// 是否显示进度条
	private Thread thread = null;// 联网线程
	JSONObject result;// JSON解析对象
	// 消息处理
	private final int MSG_ERROR = 0x00;
	private final int MSG_SUCCESS = 0x01;
	// 取消Toast提示
	Boolean toastOnError = null;
	// 消息中转
	@SuppressLint("HandlerLeak")
	Handler handler = new ResponseHandler(this);

	/**
	 * <p>
	 * 方法名称: isNetworkAvailable|描述: 获取网络连接状态
	 * </p>
	 * 
	 * @return 网络是否可用
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null ? info.isAvailable() : false;
	}

	/**
	 * <p>
	 * 方法名称: send|描述: 发送联网请求
	 * </p>
	 * 
	 * @param context 上下文
	 * @param url 请求地址
	 * @param params 请求参数
	 */
	public void send(Context context, String url, List params) {
		// A null context is reported without being stored, so the handler runs with the context
		// field as it was.
		if (context == null) {
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "传入的Context为空！");
			msg.setData(data);
			msg.what = MSG_ERROR;
			handler.sendMessage(msg);
			return;
		}
		this.context = context;
		if (url == null || url.equals("")) {
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "传入的URL为空！");
			msg.setData(data);
			msg.what = MSG_ERROR;
			handler.sendMessage(msg);
			return;
		}
		// The dialog is shown before the network check, so the no-network path also leaves a
		// dialog for the handler to dismiss.
		if (showProgress) {
			progressDialog = DialogHelper
					.createLoadingDialog(context);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
		// 判断网络是否可用
		if (!this.isNetworkAvailable()) {
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "联网失败，请检查网络后重新操作！");
			msg.setData(data);
			msg.what = MSG_ERROR;
			handler.sendMessage(msg);
		} else {
			thread = new Thread(new RequestRunnable(this, url, params));
			thread.start();
		}
	}

	/**
	 * <p>
	 * 方法名称: setCallback|描述: 设置回调
	 * </p>
	 * 
	 * @param callback 回调接口
	 */
	public void setCallback(JsonCallback callback) {
		this.callback = callback;
	}

}
