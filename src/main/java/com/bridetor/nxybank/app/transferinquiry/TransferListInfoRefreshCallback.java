/*
 * Load-more listener: each onLoad advances the activity's pageIndex by one and requests another
 * page, which the response handler appends to transferList.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.callback.LoadListener;

class TransferListInfoRefreshCallback implements LoadListener
{
    TransferListInfoRefreshCallback(TransferListInfoActivity activity)
    {
        this.activity = activity;
    }

    final TransferListInfoActivity activity;

    /**
     * 加载更多方法的实现
     */
    @Override
    public void onLoad()
    {
        activity.pageIndex += 1; // 页码加1
        activity.requestTransferList(); // 请求下一页的转账列表信息
    }
}
