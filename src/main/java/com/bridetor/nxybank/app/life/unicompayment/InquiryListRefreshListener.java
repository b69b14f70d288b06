/*
 * Reloads the inquiry list from scratch. Records are emptied and pageNo is reset to 0 before page
 * 0 is requested, so later load-more calls count on from there.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.callback.RefreshListener;

class InquiryListRefreshListener implements RefreshListener {
    final UnicomPaymentInquiryListActivity activity;

    InquiryListRefreshListener(UnicomPaymentInquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.records.clear();
        activity.pageNo = 0;
        activity.loadPage(0, activity.accountNo);
    }
}
