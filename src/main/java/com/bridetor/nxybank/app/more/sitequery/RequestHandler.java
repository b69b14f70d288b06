/*
 * Delivers a SiteQueryRequest's outcome on the handler's thread: it closes the loading dialog,
 * toasts on failure, passes the result (null after an error) to the result listener, then drops
 * the request's references.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.os.Handler;
import android.os.Message;

import com.common.view.ToastUtils;

class RequestHandler extends Handler {
	final SiteQueryRequest owner;

	RequestHandler(SiteQueryRequest siteRadar) {
		owner = siteRadar;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.showProgress && owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}

		// 1: 请求成功, 0: 出错
		switch (msg.what) {
		case 1:
			// A success message with no stored url or result still reaches the listener, but the
			// user is warned first.
			if (owner.url == null || owner.result == null) {
				ToastUtils.showShortToast(owner.context, "后台数据有问题，请联系服务器客服！");
			}
			break;

		case 0:
			ToastUtils.showShortToast(owner.context, msg.getData().getString("error"));
			owner.result = null;
			break;

		default:
			break;
		}
		
		owner.resultListener.onSitesLoaded(owner.result);

		owner.url = null;
		owner.result = null;
		owner.context = null;
		owner.progressDialog = null;
		System.gc();
	}
}
