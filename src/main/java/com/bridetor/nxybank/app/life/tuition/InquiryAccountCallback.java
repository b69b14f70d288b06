/*
 * Records the picked account index in the static CodeTables.count. The charge and code-sending
 * listeners later read it to choose the account and its branch.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

class InquiryAccountCallback implements IndexListener {

	final TuitionInquiryActivity activity;

	InquiryAccountCallback(TuitionInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		CodeTables.count = index;
	}

}
