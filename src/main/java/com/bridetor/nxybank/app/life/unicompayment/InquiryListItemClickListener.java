/*
 * Opens the detail screen for a tapped row of the payment inquiry list. It copies the eleven
 * string fields of the matching record into a Bundle under the same keys the record map uses.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class InquiryListItemClickListener implements AdapterView.OnItemClickListener {
    final UnicomPaymentInquiryListActivity owner;

    InquiryListItemClickListener(UnicomPaymentInquiryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // The list position is one ahead of the records index, so position 1 opens records[0]. A
        // tap at position 0 would ask for index -1 and throw.
        HashMap map = (HashMap) owner.records.get(position - 1);
        owner.getIntent();

        Bundle bd = new Bundle();
        bd.putString("orderFlowNo", (String) map.get("orderFlowNo"));
        bd.putString("accountNo", (String) map.get("accountNo"));
        bd.putString("orderSubmitTime", (String) map.get("orderSubmitTime"));
        bd.putString("currencyType", (String) map.get("currencyType"));
        bd.putString("amount", (String) map.get("amount"));
        bd.putString("fee", (String) map.get("fee"));
        bd.putString("branchId", (String) map.get("branchId"));
        bd.putString("feeCode", (String) map.get("feeCode"));
        bd.putString("feeNo", (String) map.get("feeNo"));
        bd.putString("orderState", (String) map.get("orderState"));
        bd.putString("remark", (String) map.get("remark"));

        ActivityRouter.startActivityWithBundle(owner,
                UnicomPaymentInquiryDetailActivity.class, bd);
    }
}
