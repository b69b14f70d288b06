/*
 * Opens the recharge detail screen for a tapped row of the recharge history list, copying that
 * row's stored fields into a Bundle under the same keys.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeDetailActivity;

import java.util.HashMap;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneDataUsageRechargeListActivity activity;

    ListItemClickListener(PhoneDataUsageRechargeListActivity phoneDataUsageRechargeListActivity) {
        this.activity = phoneDataUsageRechargeListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is offset by one, so the row at position 1 maps to items[0]. The maps come from
        // RechargeListResponseHandler, which stores the reply's "flowNumber" under "limit".
        HashMap hashmap = (HashMap) activity.items.get(position - 1);
        Bundle bundle = new Bundle();
        String orderFlowNo = (String) hashmap.get("orderFlowNo");
        bundle.putString("orderFlowNo", orderFlowNo);
        String payAccount = (String) hashmap.get("payAccount");
        bundle.putString("payAccount", payAccount);
        String companyName = (String) hashmap.get("companyName");
        bundle.putString("companyName", companyName);
        String phone = (String) hashmap.get("phone");
        bundle.putString("phone", phone);
        String price = (String) hashmap.get("price");
        bundle.putString("price", price);
        String orderSubmitTime = (String) hashmap.get("orderSubmitTime");
        bundle.putString("orderSubmitTime", orderSubmitTime);
        String orderState = (String) hashmap.get("orderState");
        bundle.putString("orderState", orderState);
        String limit = (String) hashmap.get("limit");
        bundle.putString("limit", limit);
        String state = (String) hashmap.get("state");
        bundle.putString("state", state);
        // The detail activity receives nine string extras; any key absent from the map is passed
        // as null.
        ActivityRouter.startActivityWithBundle(activity, NationPhoneRechargeDetailActivity.class, bundle);
    }
}
