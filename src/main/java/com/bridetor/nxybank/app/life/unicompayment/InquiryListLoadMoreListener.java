/*
 * Loads the next page of inquiry records when the list asks for more. pageNo is raised before the
 * request, so from page 0 the request is for page 1.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.callback.LoadListener;

class InquiryListLoadMoreListener implements LoadListener {
    final UnicomPaymentInquiryListActivity activity;

    InquiryListLoadMoreListener(UnicomPaymentInquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        this.activity.pageNo++;
        this.activity.loadPage(this.activity.pageNo, this.activity.accountNo);
    }
}
