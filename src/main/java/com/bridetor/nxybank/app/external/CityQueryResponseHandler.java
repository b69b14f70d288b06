/*
 * Replaces the city picker's items with the cities from a city query reply, and keeps their codes
 * in a parallel list for later bank searches.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityQueryResponseHandler implements JsonCallback {

    final CityQueryAction owner;

    CityQueryResponseHandler(CityQueryAction action) {
        owner = action;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        JSONArray iCityInfo;
        try {
            // A null reply leaves the picker and both lists unchanged.
            if (response != null) {

                iCityInfo = response.getJSONArray("iCityInfo");

                // Both lists are rebuilt together, so a picker position read in
                // BankQueryClickListener maps to the matching city code in branchNames.
                owner.owner.cityNames.clear();
                owner.owner.branchNames.clear();

                int i = 0;
                while (i < iCityInfo.length()) {
                    owner.owner.cityNames.add(iCityInfo.getJSONObject(i).getString("cityName"));
                    owner.owner.branchNames.add(iCityInfo.getJSONObject(i).getString("cityCode"));
                    i++;
                }

                // The picker receives the new names and is then refreshed to show them.
                owner.owner.citySpinner.setData(owner.owner.cityNames);
                owner.owner.citySpinner.refresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(owner.owner, "\u540e\u53f0\u6570\u636e\u89e3\u6790\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u5668\u5ba2\u670d\uff01");
        }
    }
}
