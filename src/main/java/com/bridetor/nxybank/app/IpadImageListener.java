/*
 * Parses a JSON reply that lists iPad banner images and starts one remote bitmap load per entry
 * for the host activity's view pager. First it clears the host's views, pager and page dots. It
 * stores the entry count in tabIndex so that IpadImageViewCallback can tell when every load has
 * arrived.
 */
package com.bridetor.nxybank.app;

import android.util.Log;

import com.common.base.AppConfig;
import com.common.base.JsonCallback;
import com.common.base.RemoteBitmapLoader;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片加载监听器
 */
class IpadImageListener implements JsonCallback {

	final BannerRequestCallback host;

	IpadImageListener(BannerRequestCallback host) {
		this.host = host;
	}

	@Override
	public void onJsonReceived(JSONObject json) {

		try {
			if (json != null) {
				final JSONArray array = json.getJSONArray("ipadImage");

				Log.d("ipadImageUrl", "" + array);
				// tabIndex holds the expected image count. An empty array leaves the current
				// banners in place.
				host.activity.tabIndex = array.length();

				if (host.activity.tabIndex != 0) {
					host.activity.homeViews.clear();
					host.activity.viewPager.removeAllViews();
					host.activity.pagerAdapter.refresh();
					host.activity.refreshPageDots();

					for (int i = 0; i < host.activity.tabIndex; i++) {

						RemoteBitmapLoader bitmapLoader = new RemoteBitmapLoader();
						bitmapLoader.setCallback(new IpadImageViewCallback(this));
						String picturURL = array.getJSONObject(i).getString("ipadImageUrl");
						Log.d("ipadImageUrl", "" + array);
						String[] pathArray = picturURL.split("/");
						Log.d("qgy", "imageUrl" + picturURL);
						// The request path carries the first four characters of the app id as
						// branchId. The index i is passed as the load's extra, and the last
						// slash-separated segment of the URL is the final argument.
						bitmapLoader.loadBitmapByPath(host.activity,
								String.format("ImageIpad?branchId=%s&noticeNo=%s&uploadFile=%s",
										AppConfig.getAppId().substring(0, 4), 
										array.getJSONObject(i).getString("noticeNo"), picturURL),
								i, pathArray[pathArray.length - 1]);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing key or a malformed entry stops the remaining loads and shows a
			// network-failure toast.
			ToastUtils.showShortToast(host.activity, "加载广告图失败，请检查网络状况！");
		}
	}
}
