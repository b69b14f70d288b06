/*
 * Fills the main activity's two parallel supplier lists from the iCityInfo array returned after a
 * city is picked. Codes go to powerSupplyList and names go to powerSupplyData at the same index.
 * Parse errors show a toast and are otherwise swallowed.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class CityInfoCallback implements JsonCallback {

    final CityPickListener parentListener;

    CityInfoCallback(CityPickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            Logger.info("dev_b", "ret:" + json.toString());
            try {
                JSONArray array = json.getJSONArray("iCityInfo");
                // Both lists are cleared before filling so the previous city's entries never mix
                // in; if parsing fails midway, the lists keep only the entries added so far.
                parentListener.mainActivity.powerSupplyList.clear();
                parentListener.mainActivity.powerSupplyData.clear();

                for (int i = 0; i < array.length(); i++) {
                    parentListener.mainActivity.powerSupplyList.add(array.getJSONObject(i).getString("cityCode"));
                    parentListener.mainActivity.powerSupplyData.add(array.getJSONObject(i).getString("cityName"));
                    // Blanking the supplier text forces a fresh pick, which SubmitClickListener
                    // checks; this runs only when the array has at least one entry.
                    parentListener.mainActivity.powerSupplySpinner.setText("");

                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(parentListener.mainActivity, "后台数据解析，请联系服务器客服！");

            }
        }
    }

}
