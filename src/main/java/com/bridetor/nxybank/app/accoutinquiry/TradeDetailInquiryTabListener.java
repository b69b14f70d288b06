/*
 * Shows or hides the start and end date rows of the trade-detail inquiry by tab: "left" hides both
 * rows, and any other identifier, null included, shows them.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.view.View;

import com.common.callback.TabBarClickListener;

class TradeDetailInquiryTabListener implements TabBarClickListener {
   final TradeDetailInquiryActivity activity;

    TradeDetailInquiryTabListener(TradeDetailInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTabSelected(String identifier) {
        if ("left".equals(identifier)){
            activity.startTableRow.setVisibility(View.GONE);
            activity.endTableRow.setVisibility(View.GONE);
        }else {
            activity.startTableRow.setVisibility(View.VISIBLE);
            activity.endTableRow.setVisibility(View.VISIBLE);
        }
    }
}
