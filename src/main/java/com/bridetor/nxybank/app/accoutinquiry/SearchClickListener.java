/*
 * Validates the trade inquiry form and, if it passes, opens the trade list screen with the chosen
 * account, sub-account and date range in a Bundle. When the tab bar reports "right", both dates
 * come from the two date texts; otherwise both are today.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

class SearchClickListener  implements View.OnClickListener{
    final TradeDetailInquiryActivity owner;
    SearchClickListener(TradeDetailInquiryActivity activity){
        owner=activity;
    }
    @Override
    public void onClick(View v) {
        // 查询对应子账户交易明细
            if (owner.accountSpinner.getAdapter().isEmpty()) {
                ToastUtils.showShortToast(owner, "请选择账户！");
            } else {
                if (owner.subAccountSpinner.getAdapter().isEmpty()) {
                    ToastUtils.showShortToast(owner, "没有对应的子账户！");
                } else {
                    Bundle bundle = new Bundle();
                    // accountNumbers and subAccountNumbers are read at the spinners' selected
                    // positions, so each list must stay in the same order as its spinner's items.
                    bundle.putString(
                            "accountNo",
                            owner.accountNumbers
                                    .get(owner.accountSpinner
                                            .getSelectedItemPosition()));
                    if (owner.subAccountNumbers.size() > 0) {
                        bundle.putString(
                                "subAccountNo",
                                owner.subAccountNumbers
                                        .get(owner.subAccountSpinner
                                                .getSelectedItemPosition()));
                    }
                    if ("right".equals(owner.tabBar.getTabStatus())) {
                        bundle.putString(
                                "beginDate",
                                DateUtils.stripDateUnits(owner.startDateText
                                        .getText().toString()));
                        bundle.putString(
                                "endDate",
                                DateUtils.stripDateUnits(owner.endDateText
                                        .getText().toString()));
                    }else{
                        bundle.putString(
                                "beginDate",
                                DateUtils.stripDateUnits(DateUtils.getToday()));
                        bundle.putString(
                                "endDate",
                                DateUtils.stripDateUnits(DateUtils.getToday()));
                    }
                    // The Bundle is built before this check but is used only when the check
                    // passes. The check applies only on the "right" tab, so the today-to-today
                    // range is never checked.
                    if ("right".equals(owner.tabBar.getTabStatus())
                            && DateUtils.isBefore(owner.startDateText
                            .getText().toString(), owner.endDateText
                            .getText().toString())) {
                        ToastUtils.showShortToast(owner,
                                "开始时间不能超过结束时间！");
                    } else {
                        ActivityRouter.startActivityWithBundle(owner,
                                TradeListActivity.class, bundle);
                    }

                }
            }
    }
}
