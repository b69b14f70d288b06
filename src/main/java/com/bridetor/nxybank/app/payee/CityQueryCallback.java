/*
 * Fills the city spinner from the reply to the request sent by CityQueryListener. It refills
 * cityNames and unusedNames from "iCityInfo" in the same order, so one spinner index picks both a
 * city name and its code. It then gives the names to the spinner and refreshes it. A null body is
 * ignored, and a parse error shows a toast.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityQueryCallback implements JsonCallback {
    final CityQueryListener cityQueryListener;

    CityQueryCallback(CityQueryListener cityQueryListener) {
        this.cityQueryListener = cityQueryListener;
    }

    @Override
    public void onJsonReceived(JSONObject body) {
        try {
            if (body != null) {
                JSONArray cityList = body.getJSONArray("iCityInfo");
                // The lists are cleared only after getJSONArray succeeds, so a reply without
                // "iCityInfo" leaves the previous city list in place.
                cityQueryListener.activity.cityNames.clear();
                cityQueryListener.activity.unusedNames.clear();
                for (int i = 0; i < cityList.length(); i++) {
                    cityQueryListener.activity.cityNames.add(cityList.getJSONObject(i).getString("cityName"));
                    cityQueryListener.activity.unusedNames.add(cityList.getJSONObject(i).getString("cityCode"));

                }
                cityQueryListener.activity.citySpinner.setData(cityQueryListener.activity.cityNames);
                cityQueryListener.activity.citySpinner.refresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(cityQueryListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
