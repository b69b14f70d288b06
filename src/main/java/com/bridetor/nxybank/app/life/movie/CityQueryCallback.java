/*
 * Takes the reply to an earlier request and stores its stt value in the ticket screen's cinemaName
 * field. It then posts iosCinemaQuery.do, with the title bar's subtitle as cityName and that stt.
 * The cinema reply goes to a CinemaListCallback given this object, through which it reaches the
 * same screen.
 */
package com.bridetor.nxybank.app.life.movie;

import java.util.ArrayList;
import java.util.List;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CityQueryCallback implements JsonCallback {
    
    final MovieTicketActivity activity;
    
    CityQueryCallback(MovieTicketActivity act){
        activity = act;
    }
    
    @Override
    public void onJsonReceived(JSONObject response) {
        if(response != null){
            try {
                // A missing stt throws JSONException, so no cinema query is sent and the toast is
                // shown instead.
                activity.cinemaName = response.getString("stt");
                List params = new ArrayList();
                params.add(new BasicNameValuePair("cityName", activity.titleBar.getSubTitle()));
                params.add(new BasicNameValuePair("stt", activity.cinemaName));
                HttpRequestManager request = new HttpRequestManager();
                request.setShowLoading(false);
                request.send(activity, "iosCinemaQuery.do", params);
                request.setResponseCallback(new CinemaListCallback(this));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }

        }
    }
}
