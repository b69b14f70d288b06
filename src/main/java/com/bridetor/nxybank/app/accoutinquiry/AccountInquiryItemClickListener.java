/*
 * Turns a tap on a sub-account row into a detail screen. It reads the card now shown from
 * CodeTables.history at index CodeTables.count, takes that card's sub-account list from
 * CodeTables.lookup, and picks the entry at the tapped position. That works because the response
 * handler fills this list and the row list in the same loop, so row k and entry k are the same
 * sub-account.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

import java.util.List;
import java.util.Map;

class AccountInquiryItemClickListener implements AdapterView.OnItemClickListener {
   final AccountInquiryActivity activity;

    AccountInquiryItemClickListener(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // count is the card index set when a card page or spinner account is chosen; this map
        // holds that card's accountNo.
        Map map = CodeTables.history.get(CodeTables.count);
        String cardNo = (String)map.get("accountNo");
        // This needs the reply for this card to have been stored, since lookup is cleared and
        // refilled only for the card being shown.
        List accountL = CodeTables.lookup.get(cardNo);
        Map subAccountDetail = (Map)accountL.get(position);
        String accountType = "";

            accountType = (String)subAccountDetail.get("accountType");
            // Type "000" opens the trade-detail inquiry with just the two account numbers; every
            // other type opens RegularDetailActivity with term, status, rate, dates, branch name
            // and balance copied as strings.
            if ("000".equals(accountType)){
                Bundle bundle = new Bundle();
                bundle.putString("accountNo",(String)subAccountDetail.get("accountNo"));
                bundle.putString("subAccountNo",(String)subAccountDetail.get("subAccountNo"));
                ActivityRouter.startActivityWithBundle(activity, TradeDetailInquiryActivity.class,bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("accountNo",(String)subAccountDetail.get("accountNo"));
                bundle.putString("subAccountNo",(String)subAccountDetail.get("subAccountNo"));
                bundle.putString("currencyType",(String)subAccountDetail.get("currencyType"));
                bundle.putString("savePeriod",(String)subAccountDetail.get("savePeriod"));
                bundle.putString("accountStat",(String)subAccountDetail.get("accountStat"));
                bundle.putString("interestBeginDate",(String)subAccountDetail.get("interestBeginDate"));
                bundle.putString("interestEndDate",(String)subAccountDetail.get("interestEndDate"));
                bundle.putString("openNodeName",(String)subAccountDetail.get("openNodeName"));
                bundle.putString("interestRate",(String)subAccountDetail.get("interestRate"));
                bundle.putString("balance",(String)subAccountDetail.get("balance"));
                ActivityRouter.startActivityWithBundle(activity, RegularDetailActivity.class,bundle);

            }

    }
}
