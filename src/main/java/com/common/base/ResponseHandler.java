/*
 * Runs on the owner's looper thread and turns each task Message into UI feedback and a callback.
 * It first dismisses the loading dialog. For what 1 it uses the response's ec to decide whether to
 * show em and whether to pass the JSON on, and for what 0 it shows the error text. It then calls
 * responseCallback with whatever JSON remains and clears the owner's per-request fields.
 */
package com.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;

class ResponseHandler extends Handler {
	final HttpRequestManager owner;

	ResponseHandler(final HttpRequestManager httprequestmanager) {
		super();
		owner = httprequestmanager;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		if (owner.showLoading)
			if (owner.loadingDialog != null)
				if (owner.loadingDialog.isShowing())
					if (owner.loadingDialog.getContext() != null)
						owner.loadingDialog.dismiss(); //dialog 消失
		switch (msg.what) {
		case 1:
			// An ec equal to ignoredErrorCode, or numerically 0, leaves the JSON for the callback.
			// An ec of 20000 shows em in a dialog and drops the JSON. Any other numeric ec shows
			// em, in a dialog when it exceeds 30 characters, and keeps the JSON only for -1. A
			// non-numeric ec such as "E1" falls into the NumberFormatException branch.
			if (owner.responseText != null && owner.responseJson != null)
				try {
					//外部处理错误码
					if ((owner.ignoredErrorCode != null && owner.responseJson
							.getString("ec").equals(owner.ignoredErrorCode))
							|| Integer.valueOf(
									owner.responseJson.getString("ec"))
									.intValue() == 0) {

					} else if ("20000".equals(owner.responseJson.getString("ec"))){
						String em = owner.responseJson.getString("em");
						if(em.contains("Session not"))
							em = "会话超时，请重新登录！";
						owner.responseJson = null;
						MessageDialog.showInfo(owner.context, em);
					} else {

						//错误码大于30字换行显示
						if(owner.responseJson.getString("em").length()>30){
							MessageDialog.showNotice(owner.context, owner.responseJson.getString("em"));
						}else {
							ToastUtils.showShortToast(owner.context,owner.responseJson.getString("em"));
						}
						if(!"-1".equals(owner.responseJson.getString("ec")))
							owner.responseJson = null;
					}
				} catch (NumberFormatException e) {
					try {
						// Returns before the callback. The what 0 message posted here later runs
						// the callback with null JSON and does the clean-up.
						Message mes = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("error",
								owner.responseJson.getString("em"));
						mes.setData(bundle);
						mes.what = 0;
						owner.messageHandler.sendMessage(mes);
						return;
					} catch (JSONException e1) {
						e1.printStackTrace();
						owner.responseJson = null;
						ToastUtils.showShortToast(owner.context,
								"后台数据有问题，请联系服务器客服！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					owner.responseJson = null;
					ToastUtils.showShortToast(owner.context,
							"后台数据有问题，请联系服务器客服！");
				}
			else {
				// A what 1 message with no text or JSON in mode 1 switches the shared mode to 2
				// for later requests.
				if (CodeTables.mode == 1) {
					CodeTables.mode = 2;
				}
			}
			break;
		case 0:
			// Timed-out requests and one fixed server URL get no toast. For every failure, the
			// JSON passed on is null.
			if (!owner.timedOut)
				if (!AppConfig.getServerUrl().equals(
						"http://203.0.113.174:8088/perbank/")) // 该测试环境忽略这类error
					ToastUtils.showShortToast(owner.context, msg.getData()
							.getString("error"));

			owner.responseJson = null;
			break;
		}
		// responseCallback must be set before any message arrives, because it is called for both
		// what values.
		owner.responseCallback.onJsonReceived(owner.responseJson);
		if (owner.timedOut)
			owner.cancelCallback.onDone();
		owner.responseText = null;
		owner.responseJson = null;
		// Clearing context and dialog means each request needs a new send call to set them again.
		owner.context = null;
		owner.loadingDialog = null;
	};
}
