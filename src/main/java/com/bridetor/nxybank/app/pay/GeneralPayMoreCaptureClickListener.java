/*
 * Click handler that opens GeneralCaptureFaceToFaceActivity, passing the selected account number
 * and the displayed account name in a Bundle.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

class GeneralPayMoreCaptureClickListener implements View.OnClickListener {
	final GeneralPayMoreActivity activity;

	GeneralPayMoreCaptureClickListener(GeneralPayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The number comes from rawAccountNoList at the shared CodeTables.count, which the account
		// picker sets, so it matches the last selection.
		String accountNo = activity.rawAccountNoList.get(CodeTables.count).toString().trim();
		String accountName = activity.accountNameView.getText().toString();

		Bundle bundle = new Bundle();
		bundle.putString("accountNo", accountNo);
		bundle.putString("accountName", accountName);
		ActivityRouter.startActivityWithBundle(activity, GeneralCaptureFaceToFaceActivity.class, bundle);
	}
}
