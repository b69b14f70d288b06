package com.bridetor.nxybank.app.more.sitequery;

import org.json.JSONArray;

/**
 * The second query (with the resources' bank id), made when the first found nothing: shows what
 * it found, or that there is no branch nearby.
 */
class SiteListEmptyCallback implements SiteResultListener {

	final SiteQueryMainActivity activity;

	SiteListEmptyCallback(SiteQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSitesLoaded(JSONArray jsonArray) {
		if (jsonArray == null) {
			activity.sumView.setText("网点查询失败");
		} else if (jsonArray.length() == 0) {
			activity.sumView.setText("您附近没有找到网点");
		} else {
			SiteListLoadCallback.showSites(activity, jsonArray);
		}
	}
}
