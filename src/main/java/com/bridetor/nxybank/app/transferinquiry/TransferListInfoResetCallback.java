/*
 * Pull-to-refresh listener that empties the records, zeroes the counters and requests the list
 * again from page 0.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.callback.RefreshListener;

class TransferListInfoResetCallback implements RefreshListener
{
    TransferListInfoResetCallback(TransferListInfoActivity activity)
    {
        this.activity = activity;
    }

    final TransferListInfoActivity activity;

    /**
     * 重新刷新回调方法的实现
     */
    @Override
    public void onRefresh()
    {
        // Cleared in place, so the adapter built over this same list keeps working; loadedCount is
        // not reset, so no second adapter is built.
        activity.transferList.clear(); // 清空原来的list
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.pageIndex = 0; // 页码初始化为0
        activity.itemCount = 0;
        activity.requestTransferList(); // 重新请求转账列表信息
    }
}
