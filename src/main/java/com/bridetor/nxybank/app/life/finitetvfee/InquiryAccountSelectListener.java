/*
 * Records the account picked on the inquiry screen in the shared CodeTables.count index; no query
 * is triggered here.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

class InquiryAccountSelectListener implements IndexListener {
	final FiniteTVFeeInquiryActivity activity;

	InquiryAccountSelectListener(FiniteTVFeeInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		CodeTables.count = index;
	}
}
