/*
 * Runs when the query is pressed: it turns both date texts into numbers and checks their order,
 * then requires a pay account, then opens one of three list screens chosen by the activity's
 * selectedIndex. Each screen gets the account and both dates in a Bundle. The index comes from
 * AlignmentListener and the date texts from the two date listeners.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

class QueryClickListener implements View.OnClickListener
{
    final TransferMainActivity activity;

    QueryClickListener(TransferMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        // Removing 年, 月 and 日 turns YYYY年MM月DD日 into the integer YYYYMMDD, so comparing the
        // integers compares the dates. This holds only while month and day have the same width in
        // both texts: 09 and 10 order correctly, but 9 and 10 would not. The parse throws if any
        // other non-digit remains.
        activity.selectedStartIndex = Integer.parseInt(activity.startTimeView.getText().toString().replace("年", "").replace("月", "")
                .replace("日", ""));
        activity.selectedEndIndex = Integer.parseInt(activity.endTimeView.getText().toString().replace("年", "").replace("月", "")
                .replace("日", ""));
        if (activity.selectedStartIndex > activity.selectedEndIndex)
        {
            ToastUtils.showShortToast(activity, "查询开始时间不能大于结束时间！");
            return;
        }
        else
        {
            // An empty spinner adapter leaves no account to look up in accountNumbers, so the
            // query stops here.
            if (activity.payAccountSpinner.getAdapter().isEmpty())
            {
                ToastUtils.showShortToast(activity, "请选择付款账户！");
                return;
            }
            else
            {
                // Index 0, 1 or 2 picks the target screen; any other value opens nothing.
                if (activity.selectedIndex == 0)
                {
                    Bundle bundle = new Bundle();
                    // The spinner position indexes accountNumbers directly, so both must keep the
                    // same order and length.
                    bundle.putString("payAccount", (String) activity.accountNumbers.get(activity.payAccountSpinner.getSelectedItemPosition()));
                    bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeView.getText().toString()));
                    bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeView.getText().toString()));
                    // Only this first screen receives the switch flag, and it is set to false.
                    bundle.putBoolean("switch", false);
                    ActivityRouter.startActivityWithBundle(activity, TransferListInfoActivity.class, bundle);
                }
                else if (activity.selectedIndex == 1)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("payAccount", (String) activity.accountNumbers.get(activity.payAccountSpinner.getSelectedItemPosition()));
                    bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeView.getText().toString()));
                    bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeView.getText().toString()));
                    ActivityRouter.startActivityWithBundle(activity, ExternalListInfoActivity.class, bundle);
                }
                else if (activity.selectedIndex == 2)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("payAccount", (String) activity.accountNumbers.get(activity.payAccountSpinner.getSelectedItemPosition()));
                    bundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTimeView.getText().toString()));
                    bundle.putString("endDate", DateUtils.stripDateUnits(activity.endTimeView.getText().toString()));
                    ActivityRouter.startActivityWithBundle(activity, NXYExternalInfoActivity.class, bundle);
                }
            }
        }
    }
}
