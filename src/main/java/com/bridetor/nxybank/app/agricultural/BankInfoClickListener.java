package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInfoActivity;

/**
 * Opens the account information page of the card shown. No data is passed to it.
 */
class BankInfoClickListener implements View.OnClickListener {
	final AgriculturalActivity activity;

	BankInfoClickListener(AgriculturalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityFromContext(activity, AccountInfoActivity.class);
	}
}
