/*
 * Opens PayeeMainActivity for a result, with request code 0, when the payee list button is
 * clicked, passing recBankType "2" in the bundle.
 */
package com.bridetor.nxybank.app.inter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

/**
 * 收款人列表按钮点击监听器
 *
 */
class OpenPayeeListListener implements OnClickListener {
	final InterActivity activity;

	OpenPayeeListListener(InterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("recBankType", "2");
		ActivityRouter.startActivityWithBundleForResult(activity, PayeeMainActivity.class, bundle, 0);
	}

}
