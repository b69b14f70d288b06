/*
 * Turns one page of the order query response into rows of activity.orderList, each a map of
 * fourteen string fields read from the iMovieOrder array, and refreshes the adapter. An empty page
 * turns off pull-to-load and shows a no-more-orders toast. However parsing ends, the list view's
 * refresh and load-more indicators are stopped, including when the response is null.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListResponseCallback implements JsonCallback {
    final OrderListActivity activity;

    OrderListResponseCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject object) {
        if (object != null) {
            // Rows are only appended here and clearing is left to the refresh listener, so pages
            // accumulate across load-more calls.
            activity.orderAdapter.notifyDataSetChanged();
            AppLog.Logger.debug("ZhangS movie ret:", object.toString());
            JSONArray iMovieOrderArray;
            try {
                iMovieOrderArray = object.getJSONArray("iMovieOrder");
                // An empty page disables further loading, and the loop below then adds nothing.
                if (iMovieOrderArray.length() == 0) {
                    activity.orderListView.setPullLoadEnable(false);
                    ToastUtils.showShortToast(activity,
                            "对不起，没有查询到更多电影票订单记录！");
                }
                // Each key is read with getString, so one missing field throws. Rows added before
                // that element stay in orderList, and the parse-error toast is shown.
                for (int i = 0; i < iMovieOrderArray.length(); i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("orderFlowNo", iMovieOrderArray.getJSONObject(i)
                            .getString("orderFlowNo"));
                    item.put("payAccount", iMovieOrderArray.getJSONObject(i)
                            .getString("payAccount"));
                    item.put("unitPrice", iMovieOrderArray.getJSONObject(i)
                            .getString("unitPrice"));
                    item.put("orderSubmitTime", iMovieOrderArray
                            .getJSONObject(i).getString("orderSubmitTime"));
                    item.put("price", iMovieOrderArray.getJSONObject(i)
                            .getString("price"));
                    item.put("movieName", iMovieOrderArray.getJSONObject(i)
                            .getString("movieName"));
                    item.put("orderId", iMovieOrderArray.getJSONObject(i)
                            .getString("orderId"));
                    item.put("featureTime", iMovieOrderArray.getJSONObject(i)
                            .getString("featureTime"));
                    item.put("seatInfo", iMovieOrderArray.getJSONObject(i)
                            .getString("seatInfo"));
                    item.put("cinemaName", iMovieOrderArray.getJSONObject(i)
                            .getString("cinemaName"));
                    item.put("orderState", iMovieOrderArray.getJSONObject(i)
                            .getString("orderState"));
                    item.put("count", iMovieOrderArray.getJSONObject(i)
                            .getString("count"));
                    item.put("state", iMovieOrderArray.getJSONObject(i)
                            .getString("state"));
                    item.put("mobile", iMovieOrderArray.getJSONObject(i)
                            .getString("mobile"));
                    activity.orderList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity,
                        "后台数据解析，请联系服务器客服！");
            }
            // The adapter is notified again after parsing so that rows added in the loop appear,
            // including any added before an exception.
            activity.orderAdapter.notifyDataSetChanged();
        }
        // This sits outside the null check so the indicators stop even when no response object
        // arrives.
        activity.orderListView.stopRefresh();// 停止刷新
        activity.orderListView.stopLoadMore();// 停止加载
    }
}
