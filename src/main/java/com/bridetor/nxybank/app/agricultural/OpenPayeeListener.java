/*
 * Opens the payee list for a result, with recBankType "2" and request code 0;
 * AgriculturalActivity.onActivityResult handles only request code 0 and fills the payee fields
 * from the returned extras.
 */
package com.bridetor.nxybank.app.agricultural;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

/**
 * 打开收款人管理
 * 
 */
class OpenPayeeListener implements View.OnClickListener {

	final AgriculturalActivity activity;

	OpenPayeeListener(AgriculturalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("recBankType", "2");
		ActivityRouter.startActivityWithBundleForResult(activity,PayeeMainActivity.class, bundle, 0);
	}
}
