package com.bridetor.nxybank.app.payee.adapter;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

import org.json.JSONObject;

/**
 * Refreshes the payee list when the delete reply arrives, whatever the reply's content; only a
 * reply (not a refusal, which ResponseHandler has shown) is told as a success.
 */
class DeleteResponseListener implements JsonCallback {
	final DeleteConfirmListener confirmListener;

	DeleteResponseListener(DeleteConfirmListener confirmlistener) {
		confirmListener = confirmlistener;

	}

	@Override
	public void onJsonReceived(JSONObject object) {
		// Skipped when the adapter has no context. Otherwise the context must be a
		// PayeeMainActivity.
		if (confirmListener.clickListener.adapter.context != null) {
			if (object != null) {
				ToastUtils.showAltToast(confirmListener.clickListener.adapter.context, "删除成功！");
			}
			((PayeeMainActivity) confirmListener.clickListener.adapter.context)
					.refreshPayees();
		}

	}
}
