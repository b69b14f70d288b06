/*
 * Turns the city-list reply into the ticket screen's cityList and sets the first city as the title
 * bar's subtitle. It then asks the screen to load activities with a loading indicator.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MovieCityCallback implements JsonCallback {
    
    final MovieTicketActivity activity;
    
    MovieCityCallback(MovieTicketActivity act){
        activity = act;
    }
    
    @Override
    public void onJsonReceived(JSONObject response) {
        CodeTables.lookup.clear();
        try {
            if(response != null){
                JSONArray array = response.getJSONArray("iMovieCity");
                for(int i = 0; i < array.length(); i++){
                    JSONObject object = array.getJSONObject(i);
                    // Cities are appended without clearing cityList, so entries from an earlier
                    // reply stay in front.
                    activity.cityList.add(object.getString("cityName"));
                }
                // CityQueryCallback and ShowingQueryCallback later send this subtitle as cityName.
                activity.titleBar.setSubTitle((String) activity.cityList.get(0), DrawableRes.title_bar);
                activity.requestActivitiesWithLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
