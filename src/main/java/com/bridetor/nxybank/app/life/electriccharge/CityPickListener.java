/*
 * Reacts to a city pick by recording the chosen city and requesting that city's supplier list,
 * whose reply CityInfoCallback loads into the main activity.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import java.util.ArrayList;
import java.util.List;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;
import com.bridetor.nxybank.IdRes;

import org.apache.http.message.BasicNameValuePair;

class CityPickListener implements IndexListener {

    final ElectricChargeMainActivity mainActivity;

    CityPickListener(ElectricChargeMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onIndex(int i) {
        mainActivity.selectedCity = mainActivity.cityList.get(i);
        //加载下一个列表
        List cityCodes = new ArrayList();
        // The cityCode sent comes from the cityCode string array at the spinner's selected index,
        // not from position i, so the array must line up with the spinner entries.
        cityCodes.add(new BasicNameValuePair("cityCode", mainActivity.getResources().getStringArray(IdRes.cityCode)[mainActivity.citySpinner.getSeletedItem()]));
        HttpRequestManager query = new HttpRequestManager();
        query.send(mainActivity, "iosgetCountyCodes.do", cityCodes);
        query.setResponseCallback(new CityInfoCallback(this));
    }

}
