/*
 * Runs when the user confirms a payee deletion: it posts the account number to
 * iosPayBookDelete.do, hands the reply to a DeleteResponseListener, and closes the confirm dialog.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class DeleteConfirmListener implements View.OnClickListener {
	/**
	 * Package-visible because DeleteResponseListener reaches the list's context through
	 * clickListener.adapter.context.
	 */
	final PayeeDeleteClickListener clickListener;
	private final String recAccount;

	DeleteConfirmListener(
			PayeeDeleteClickListener payeedeleteclicklistener, String accountNo) {
		clickListener = payeedeleteclicklistener;
		recAccount = accountNo;

	}

	@Override
	public void onClick(View v) {
		List args = new ArrayList();
		args.add(new BasicNameValuePair("recAccount", recAccount));
		HttpRequestManager httpRequestManager = new HttpRequestManager();
		httpRequestManager.send(clickListener.adapter.context,
				"iosPayBookDelete.do", args);
		httpRequestManager.setResponseCallback(new DeleteResponseListener(this));
		// The dialog is closed as soon as the request is started, without waiting for the reply.
		MessageDialog.dismissDialog();

	}

}
