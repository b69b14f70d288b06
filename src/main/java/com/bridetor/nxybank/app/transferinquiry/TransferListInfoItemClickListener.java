/*
 * Opens TransferDetailActivity for a tapped row. It combines the query filters carried by the list
 * activity's own Intent with seven fields of the tapped record from transferList.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

/**
 * 转账记录项的点击事件
 */
class TransferListInfoItemClickListener implements AdapterView.OnItemClickListener
{
    TransferListInfoItemClickListener(TransferListInfoActivity activity)
    {
        this.activity = activity;
    }

    final TransferListInfoActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Adapter positions are offset by one from transferList: position 1 reads index 0, so
        // position 0 has no record of its own.
        HashMap listData = (HashMap)activity.transferList.get(position - 1);
        Intent acceptIntent = activity.getIntent();
        Bundle bundle = new Bundle(); // 之前数据传递到详情界面
        // The list activity's "payAccount" extra is forwarded under the key "accountNo"; a missing
        // extra comes back from getStringExtra as null and is stored as null.
        bundle.putString("accountNo", acceptIntent.getStringExtra("payAccount"));
        bundle.putString("beginDate", acceptIntent.getStringExtra("beginDate"));
        bundle.putString("endDate", acceptIntent.getStringExtra("endDate"));
        // Only these seven of the record's fifteen fields are forwarded; the others stay in
        // transferList.
        bundle.putString("orderSubmitTime", (String)listData.get("orderSubmitTime")); // 交易时间
        bundle.putString("recAccount", (String)listData.get("recAccount")); // 交易账户
        bundle.putString("recAccountName", (String)listData.get("recAccountName")); // 账户名称
        bundle.putString("recAccountOpenBank", (String)listData.get("recAccountOpenBank")); // 开户银行
        bundle.putString("payAmount", (String)listData.get("payAmount")); // 交易金额
        bundle.putString("chargeFee", (String)listData.get("chargeFee")); // 手续费
        bundle.putString("orderState", (String)listData.get("orderState")); // 记录状态
        ActivityRouter.startActivityWithBundle(activity, TransferDetailActivity.class, bundle); //"跳往转账详情界面"
    }
}
