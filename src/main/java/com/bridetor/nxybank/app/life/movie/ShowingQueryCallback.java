/*
 * Repeats CityQueryCallback's steps: stores the reply's stt in the ticket screen's cinemaName and
 * posts iosCinemaQuery.do for the subtitle city with that stt, without a loading indicator. The
 * difference is that the cinema reply goes to a CinemaListCallback2 built with this object.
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

class ShowingQueryCallback implements JsonCallback {
    
    final MovieTicketActivity activity;
    
    ShowingQueryCallback(MovieTicketActivity act){
        activity = act;
    }
    
    @Override
    public void onJsonReceived(JSONObject response) {
        if(response != null){
            try {
                // Without stt, the JSONException branch shows the toast and no query is sent.
                activity.cinemaName = response.getString("stt");
                List params = new ArrayList();
                params.add(new BasicNameValuePair("cityName", activity.titleBar.getSubTitle()));
                // The stt just read is sent back under the same key.
                params.add(new BasicNameValuePair("stt", activity.cinemaName));
                HttpRequestManager request = new HttpRequestManager();
                request.setShowLoading(false);
                request.send(activity, "iosCinemaQuery.do", params);
                request.setResponseCallback(new CinemaListCallback2(this));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }

        }
    }
}
