package com.bridetor.nxybank.app.more.sitequery;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Takes the first location report with a fix as the point to search around and starts the
 * branch query; later reports (every scan span) are ignored. Without a fix the screen says so
 * and waits for the next report.
 */
public class SiteQueryLocationListener implements BDLocationListener {

	final SiteQueryMainActivity activity;

	SiteQueryLocationListener(SiteQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || !activity.locating) {
			return;
		}
		if (location.getLocType() != BDLocation.TypeGpsLocation
				&& location.getLocType() != BDLocation.TypeNetWorkLocation) {
			activity.sumView.setText("定位失败，请打开定位服务后稍候");
			return;
		}
		activity.locating = false;
		SiteQueryMainActivity.latitude = String.valueOf(location.getLatitude());
		SiteQueryMainActivity.longitude = String.valueOf(location.getLongitude());
		activity.querySitesFixed();
	}
}
