/*
 * Runs on the controller's thread, dismissing the progress dialog and turning a worker message
 * into feedback for the user before handing owner.result to the callback. For what 1 with a parsed
 * result, a nonzero ec shows em in a dialog when ec is 20000 and in a toast otherwise, and clears
 * result so the callback gets null.
 */
package com.bridetor.nxybank.mitavik.app.http;

import android.os.Handler;
import android.os.Message;

import com.common.view.MessageDialog;
import com.common.view.ToastUtils;

import org.json.JSONException;

class ResponseHandler extends Handler {

	final RequestController owner;

	ResponseHandler(RequestController controller) {
		owner = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.showProgress && owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		
		switch (msg.what) {
			case 0:
				if(owner.toastOnError != null && !owner.toastOnError){
					ToastUtils.showShortToast(owner.context,msg.getData().getString("error"));
				}
				owner.result = null;
				break;
			case 1:
				if (owner.responseText != null && owner.result != null) {
					try {
						if (Integer.valueOf(owner.result.getString("ec")) != 0) {
							if ("20000".equals(owner.result.getString("ec"))) {
								MessageDialog.showInfo(owner.context, owner.result.getString("em"));
								owner.result = null;
							} else {
								ToastUtils.showShortToast(owner.context, owner.result.getString("em"));
								owner.result = null;
							}
						}
					} catch (NumberFormatException ex) {
						ex.printStackTrace();
					} catch (JSONException ex) {
						ex.printStackTrace();
						owner.result = null;
						ToastUtils.showShortToast(owner.context, "后台数据有问题，请联系服务器客服！");
					}
					break;
				}
				// Reached only when responseText or result is null; an empty responseText shows no
				// toast.
				if (!"".equals(owner.responseText)) {
					ToastUtils.showAltToast(owner.context,"加签成功！");
				}
				break;
			default:
				break;
		}
		// The callback must be set before send(); after it runs, all shared request state is
		// cleared.
		owner.callback.onJsonReceived(owner.result);
		owner.responseText = null;
		owner.result = null;
		owner.context = null;
		owner.progressDialog = null;
		System.gc();
	}
}
