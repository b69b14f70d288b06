/*
 * Opens the trade detail screen for a tapped row of the owner's trade list. A Bundle carries the
 * account number the list screen was started with, plus the tapped trade's fields.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final TradeListActivity owner;

    ItemClickListener(TradeListActivity tradeListActivity) {
        owner = tradeListActivity;
    }

    // 进入交易明细
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows are offset by one from the list, so tapping position 1 reads tradeList index 0.
        HashMap<String, String> detailTemp = owner.tradeList
                .get(position - 1);
        Bundle bundle = new Bundle();
        // The account number is not in the row map, so it is taken from the intent that started
        // TradeListActivity.
        bundle.putString("accountNo", owner.getIntent()
                .getStringExtra("accountNo"));
        bundle.putString("transferDate", detailTemp.get("transferDate"));
        bundle.putString("debitCreditCode", detailTemp.get("debitCreditCode"));
        bundle.putString("debitAmt", detailTemp.get("debitAmt"));
        bundle.putString("creditAmt", detailTemp.get("creditAmt"));
        bundle.putString("balance", detailTemp.get("balance"));
        bundle.putString("opponencyAccount",
                detailTemp.get("opponencyAccount"));
        bundle.putString("opponencyacctName",
                detailTemp.get("opponencyacctName"));
        bundle.putString("noteMsg", detailTemp.get("noteMsg"));
        bundle.putString("remark", detailTemp.get("remark"));
        // These keys match the row maps that TradeRecordCallback builds.
        ActivityRouter.startActivityWithBundle(owner,
                TradeDetailActivity.class, bundle);
    }
}
