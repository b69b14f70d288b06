package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeInstitutionsInqueryActivity;

/**
 * Opens the payee institution inquiry screen; the bank chosen there comes back through
 * CodeTables.registry.
 */
class OpenBankListener implements View.OnClickListener {
	final AgriculturalActivity activity;

	OpenBankListener(AgriculturalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityFromContext(activity, PayeeInstitutionsInqueryActivity.class);
	}
}
