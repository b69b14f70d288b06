/*
 * Rebuilds the ticket screen's cinema list from a cinema-query reply and shows the first cinema's
 * name and address. It also takes that cinema's activityStt as the screen's activityFlag, then
 * starts the screen's next request. It reaches MovieTicketActivity only through the
 * CityQueryCallback that built it.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CinemaListCallback implements JsonCallback {
    
    final CityQueryCallback parent;
    
    CinemaListCallback(CityQueryCallback cb){
        parent = cb;
    }
    
    @Override
    public void onJsonReceived(JSONObject response) {
        // The shared lookup table is cleared before any parsing, even when response is null.
        CodeTables.lookup.clear();
        AppLog.info("wuc", "retgetCinema影院查询: "+response);
        try {
            if(response != null){
                // Clearing first makes each reply replace the earlier cinema list instead of
                // adding to it.
                parent.activity.activityList.clear();
                JSONArray array = response.getJSONArray("iCinemaTemp");
                for (int i = 0; i < array.length(); i++) {
                    HashMap item = new HashMap();
                    item.put("cinemaName", array.getJSONObject(i).getString("cinemaName"));
                    item.put("cinemaAddress", array.getJSONObject(i).getString("cinemaAddress"));
                    item.put("activityStt", array.getJSONObject(i).getString("activityStt"));
                    parent.activity.activityList.add(item);
                }
                //默认显示第一家影院
                parent.activity.activityFlag = array.getJSONObject(0).getString("activityStt");
                parent.activity.cinemaNameView.setText(array.getJSONObject(0).getString("cinemaName"));
                parent.activity.cinemaAddressView.setText(array.getJSONObject(0).getString("cinemaAddress"));
                // This runs only when the array has an entry. For an empty array, getJSONObject(0)
                // throws JSONException, so the toast is shown and this request is not made.
                parent.activity.requestCinemaIdWithLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(parent.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
