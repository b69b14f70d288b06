package com.bridetor.nxybank.app.more.sitequery;

import com.common.view.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The branches near the point, nearest first. An empty list asks again with the bank id of the
 * string resources (querySitesByResource); a failure (null, already reported) leaves the count
 * line saying so.
 */
class SiteListLoadCallback implements SiteResultListener {

	final SiteQueryMainActivity activity;

	SiteListLoadCallback(SiteQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSitesLoaded(JSONArray jsonArray) {
		if (jsonArray == null) {
			activity.sumView.setText("网点查询失败");
		} else if (jsonArray.length() == 0) {
			activity.querySitesByResource();
		} else {
			showSites(activity, jsonArray);
		}
	}

	/**
	 * Fills the list from the rows {name, address, latitude, longitude, telephone, businessHours,
	 * distance (metres)} and shows their count.
	 */
	static void showSites(SiteQueryMainActivity activity, JSONArray rows) {
		activity.siteList = new ArrayList();
		try {
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				SiteInfo site = new SiteInfo();
				site.setName(row.getString("name"));
				site.setAddress(row.getString("address"));
				site.setLatitude(row.getString("latitude"));
				site.setLongitude(row.getString("longitude"));
				site.setTelephone(row.getString("telephone"));
				site.setBusinessHours(row.getString("businessHours"));
				site.setDistance(row.getString("distance"));
				activity.siteList.add(site);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析有误，请联系服务器客服！");
		}
		activity.resultCount = activity.siteList.size();
		activity.adapter = new SiteListAdapter(activity, activity.siteList);
		activity.listView.setAdapter(activity.adapter);
		activity.sumView.setText("您附近共有" + activity.resultCount + "个网点");
	}
}
