/*
 * Account picker callback for ReceActivity. It shows the number and name at the chosen index and
 * keeps that index's branch name for the QR request.
 */
package com.bridetor.nxybank.app.pay;

import com.common.callback.IndexListener;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class ReceAccountSelectListener implements IndexListener {
	final ReceActivity activity;

	ReceAccountSelectListener(ReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		Logger.info("qgy", "position=" + index);
		activity.accountSpinner.setText(activity.accountNos.get(index).toString());
		activity.accountNameText.setText(activity.accountNames.get(index).toString());
		// ReceSubmitClickListener later passes selectedBranch to requestQrCode.
		activity.selectedBranch = activity.branchNames.get(index).toString();
	}
}
