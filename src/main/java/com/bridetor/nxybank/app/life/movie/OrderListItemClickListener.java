/*
 * Opens OrderDetailActivity for a tapped order, copying nine of the order's string fields from
 * activity.orderList into the Bundle.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListActivity activity;

    OrderListItemClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of orderList indices, so the row at position 3 reads
        // orderList.get(2). The element is cast unchecked to a String map.
        HashMap<String, String> account = (HashMap<String, String>) activity.orderList.get(position - 1);
        Bundle bundle = new Bundle();
        // price, featureTime, seatInfo, cinemaName and mobile are stored by
        // OrderListResponseCallback but are not passed on to the detail screen.
        bundle.putString("payAccount", account.get("payAccount"));
        bundle.putString("unitPrice", account.get("unitPrice"));
        bundle.putString("orderId", account.get("orderId"));
        bundle.putString("movieName", account.get("movieName"));
        bundle.putString("count", account.get("count"));
        bundle.putString("orderSubmitTime", account.get("orderSubmitTime"));
        bundle.putString("state", account.get("state"));
        bundle.putString("orderState", account.get("orderState"));
        bundle.putString("orderFlowNo", account.get("orderFlowNo"));
        ActivityRouter.startActivityWithBundle(activity, OrderDetailActivity.class, bundle);
    }
}
