/*
 * Records the chosen paying account and asks the activity to query its balance.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

class PayAccountSelectListener implements IndexListener{

	final PhoneDateUsageRechargeActivity activity;
	
	PayAccountSelectListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int arg0) {
		// -1 means nothing is chosen, so the first account is used; the index is also kept in the
		// shared CodeTables.count.
		CodeTables.count = arg0==-1?0:arg0;
		activity.payAccount = activity.accountNumbers.get(CodeTables.count)
				.toString();
		activity.queryAccount();
	}

}
