/*
 * Stores the picked account index in the shared CodeTables.count without filtering -1; later code
 * uses it to look up records in CodeTables.history.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.callback.IndexListener;
import com.common.config.CodeTables;

class QueryAccountSelectListener implements IndexListener {
    final QqMoneyRechargeQueryActivity activity;

    QueryAccountSelectListener(QqMoneyRechargeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
    	CodeTables.count=index;
    }
}
