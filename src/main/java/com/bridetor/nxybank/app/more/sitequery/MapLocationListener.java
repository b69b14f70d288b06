package com.bridetor.nxybank.app.more.sitequery;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bridetor.nxybank.DrawableRes;

/**
 * Marks the user's own position (blue) on the branch map once, at the first report with a fix;
 * the branch keeps its red marker and stays the map's centre.
 */
public class MapLocationListener implements BDLocationListener {

	final SiteQueryMapActivity activity;

	MapLocationListener(SiteQueryMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || activity.mapView == null || !activity.firstLocation) {
			return;
		}
		if (location.getLocType() != BDLocation.TypeGpsLocation
				&& location.getLocType() != BDLocation.TypeNetWorkLocation) {
			return;
		}
		activity.firstLocation = false;
		activity.baiduMap.addOverlay(new MarkerOptions()
				.position(new LatLng(location.getLatitude(), location.getLongitude()))
				.icon(BitmapDescriptorFactory.fromResource(DrawableRes.site_lan)));
	}
}
