package com.bridetor.nxybank.app.payee.adapter;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

import org.json.JSONObject;

/**
 * Refreshes the payee list when the delete reply arrives, whatever the reply's content.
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
			((PayeeMainActivity) confirmListener.clickListener.adapter.context)
					.refreshPayees();
		}

	}
}
