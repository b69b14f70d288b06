/*
 * Account picker callback for PayMoreActivity that shows the account number and name at the chosen
 * index.
 */
package com.bridetor.nxybank.app.pay;

import com.common.callback.IndexListener;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class PayMoreAccountSelectListener implements IndexListener {
	final PayMoreActivity activity;

	PayMoreAccountSelectListener(PayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		Logger.info("qgy", "position=" + index);
		// The index is used as given, so both lists need an entry there; CodeTables.count is left
		// untouched.
		activity.accountSpinner.setText(activity.accountNos.get(index).toString());
		activity.accountNameText.setText(activity.accountNames.get(index).toString());
	}
}
