/*
 * Opens PayeeModifyActivity for one payee, passing its name, account, bank type, opening bank and
 * alias in a Bundle.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeAccount;
import com.bridetor.nxybank.app.payee.PayeeModifyActivity;

class PayeeEditClickListener implements View.OnClickListener {
	final PayeeAdapter adapter;
	private final String payeeName;
	private final String recAccount;
	private final PayeeAccount payeeItem;
	private final String bankAddr;
	private final String alias;

	/**
	 * The arguments come in the order name, account, item, opening bank, alias; the bank argument
	 * is the text read back from the row's address view.
	 */
	PayeeEditClickListener(PayeeAdapter payeeadapter, String ctx,
			String accountCtx, PayeeAccount item, String bankCtx, String aliasCtx) {
		adapter = payeeadapter;
		payeeName = ctx;
		recAccount = accountCtx;
		payeeItem = item;

		bankAddr = bankCtx;
		alias = aliasCtx;

	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("payeeNameStr", payeeName);
		bundle.putString("recAccountStr", recAccount);
		// The bank type is read from the item at click time, while the other values were taken as
		// strings when the row was bound.
		bundle.putString("recBankType", payeeItem.recBankType.toString());
		bundle.putString("bankAddr", bankAddr);
		bundle.putString("aliasStr", alias);
		ActivityRouter.startActivityWithBundle(adapter.context,
				PayeeModifyActivity.class, bundle);

	}

}
