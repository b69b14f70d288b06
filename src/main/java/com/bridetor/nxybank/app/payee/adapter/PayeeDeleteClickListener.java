/*
 * Asks for confirmation before deleting a payee: a click shows a confirm dialog whose confirm
 * action is a DeleteConfirmListener carrying the account number captured when the row was bound.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.view.View;

import com.common.view.MessageDialog;

class PayeeDeleteClickListener implements View.OnClickListener {
	final PayeeAdapter adapter;
	private final String accountNo;

	PayeeDeleteClickListener(PayeeAdapter payeeadapter, String string) {
		adapter = payeeadapter;
		accountNo = string;
	}

	@Override
	public void onClick(View pView) {

		DeleteConfirmListener confirmListener = new DeleteConfirmListener(this,
				accountNo);

		MessageDialog.showConfirmDialog(adapter.context, "操作提示", "您确认要删除吗？",
				confirmListener);

	}

}
