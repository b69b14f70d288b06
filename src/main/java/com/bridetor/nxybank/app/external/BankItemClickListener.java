/*
 * Records the bank picked from the search results into the shared CodeTables registry and then
 * pops back out of the search screens.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

class BankItemClickListener implements AdapterView.OnItemClickListener {

    final InquiryOpenBankResultActivity owner;

    BankItemClickListener(InquiryOpenBankResultActivity activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Names and union bank numbers come from two parallel intent lists read at the same
        // position. The initialized flag marks the registry as filled.
        CodeTables.initialized = true;
        CodeTables.registry.put("bankName", owner.getIntent().getStringArrayListExtra("bankNames").get(position));
        CodeTables.registry.put("unionBankNo", owner.getIntent().getStringArrayListExtra("unionBankNos").get(position));
        ActivityRouter.popActivitiesAndFinish(owner, 2);
    }
}
