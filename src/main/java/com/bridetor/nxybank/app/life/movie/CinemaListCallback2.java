/*
 * Parses a cinema-list response into the activity reached through the ShowingQueryCallback. It
 * fills that activity's activityList with one map per cinema, shows the first cinema's name and
 * address, stores its activityStt as activityFlag, and then starts a silent cinema-id request. A
 * null response only clears CodeTables.lookup and logs.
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

class CinemaListCallback2 implements JsonCallback {
	final ShowingQueryCallback activity;

	CinemaListCallback2(ShowingQueryCallback activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject object) {
		CodeTables.lookup.clear();
		AppLog.Logger.info("lisi", "retgetCinema影院查询: " + object);
		try {
			if (object != null) {
				// Cleared before the loop so that each response replaces the entries instead of
				// adding to them.
				this.activity.activity.activityList.clear();
				JSONArray iCinemaTemp = object.getJSONArray("iCinemaTemp");
				for (int i = 0; i < iCinemaTemp.length(); i++) {
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("cinemaName", iCinemaTemp.getJSONObject(i)
							.getString("cinemaName"));
					item.put("cinemaAddress", iCinemaTemp.getJSONObject(i)
							.getString("cinemaAddress"));
					item.put("activityStt", iCinemaTemp.getJSONObject(i)
							.getString("activityStt"));
					this.activity.activity.activityList.add(item);
				}
				// Element 0 is read as the default cinema. An empty iCinemaTemp array makes
				// getJSONObject(0) throw, which goes to the catch after the list has already been
				// emptied.
				this.activity.activity.activityFlag = iCinemaTemp
						.getJSONObject(0).getString("activityStt");
				this.activity.activity.cinemaNameView.setText(iCinemaTemp
						.getJSONObject(0).getString("cinemaName"));
				this.activity.activity.cinemaAddressView.setText(iCinemaTemp
						.getJSONObject(0).getString("cinemaAddress"));
				// 静默查询影院信息
				activity.activity.requestCinemaIdSilently();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity.activity,
					"后台数据解析，请联系服务器客服！");
		}
	}
}
