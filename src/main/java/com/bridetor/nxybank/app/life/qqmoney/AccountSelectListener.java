/*
 * Reacts to a pick in the payment-account list. It stores the index in the shared CodeTables.count
 * and asks the activity to query that account, taking the number from the full or the masked list
 * depending on CodeTables.getCheckEnabled().
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

class AccountSelectListener implements IndexListener {
    final QqMoneyRechargeActivity activity;

    AccountSelectListener(QqMoneyRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
    	// An index of -1 is skipped, so CodeTables.count keeps its old value and no query is sent.
    	if ( index != -1 ) {
    		CodeTables.count = index;
    		AppLog.info("qgy", "第一个accountNo："+activity.selectedAccountNo);
    		if ( CodeTables.getCheckEnabled() ) {
    			activity.queryAccount( activity.accountNumbers.get(index).toString() );
    		} else {
    			activity.queryAccount( activity.maskedAccountNos.get(index).toString() );
    		}
    	}
    }
}
