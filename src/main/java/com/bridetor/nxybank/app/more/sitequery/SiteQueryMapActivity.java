/*
 * Map screen that marks one bank site. onCreate reads the site's latitude and longitude strings
 * from the launching bundle. initMapAndLocation then turns on the map's own-location layer, starts
 * a location client and asks GeoCoder to reverse-geocode the site coordinates. When that answer
 * arrives, onGetReverseGeoCodeResult clears the map, drops a marker at the returned position and
 * centres on it, while the lifecycle methods forward pause, resume and destroy to the MapView.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.common.base.BaseActivity;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class SiteQueryMapActivity extends BaseActivity implements
OnGetGeoCoderResultListener {
	
	private TitleBar titleBar;
	BaiduMap baiduMap;
	MapView mapView;
	
	private LocationClient locationClient;
	BitmapDescriptor siteIcon;
	/**
	 * Parsed from the bundle in onCreate, so they are set before initMapAndLocation builds the
	 * geocode point.
	 */
	private double latitude;
	private double longitude;
	public MapLocationListener locationListener = new MapLocationListener(this);
	boolean firstLocation = true;

	private GeoCoder geoCoder = null;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("我附近的网点");
		titleBar.setOnTitleBarClickListener(new MapActivityCallback(this));
	}

	private void initMapAndLocation() {
		
		mapView = (MapView) findViewById(ResourceIds.bmapView);
		baiduMap = mapView .getMap();

		// 显示 “定位” layer
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		// The reverse-geocode answer carries a location, which becomes the marker position in the
		// callback.
		LatLng ptCenter = new LatLng(latitude, longitude);
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
		
		// 打开扫描激活, scanSpan > 1000
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);
		option.setAddrType("all"); // 返回的定位结果包含地址信息
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(5000); // 设置5秒钟调度发起一次定位(两次定位最小间隔应该大于1s)
		option.disableCache(true);
		option.setPoiNumber(5); // 最多返回POI个数   
		option.setPoiDistance(500); // poi查询距离
		// Unlike the list screen, which prefers network positioning, this client prefers GPS.
		option.setPriority(LocationClientOption.GpsFirst);
		option.setPoiExtraInfo(true); // 是否获取poi详细信息
		
		
		
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_sitequery_location);
		
		Bundle bundle = this.getIntent().getExtras();
		// Double.parseDouble throws on a missing or non-numeric extra, and a launch without extras
		// fails at getExtras, so callers must supply both values as decimal strings such as
		// "30.5".
		latitude = Double.parseDouble(bundle.getString("latitude"));
		longitude = Double.parseDouble(bundle.getString("longitude"));

		initTitleBar();
		initMapAndLocation();
	}

	@Override
	protected void onDestroy() {
		// Teardown runs before super.onDestroy: location updates stop and the geocoder is released
		// while the map is still valid, then the MapView is destroyed and its field cleared.
		locationClient.stop();
		geoCoder.destroy();
		baiduMap.setMyLocationEnabled(false);

		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The MapView needs the activity's pause and resume forwarded to it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A result without a location leaves the map as it is.
		if (result.getLocation() == null) {
			return;
		}
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(DrawableRes.site_hong)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
	}

}
