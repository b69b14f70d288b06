/*
 * Opens the map screen for a tapped site, sending its latitude and longitude strings in a bundle
 * that SiteQueryMapActivity parses. The tapped position indexes activity.siteList directly, so
 * that list must be in the same order as the one the adapter shows.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

class SiteItemClickListener implements AdapterView.OnItemClickListener {
	final SiteQueryMainActivity activity;

	SiteItemClickListener(SiteQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("latitude", ((SiteInfo) (activity.siteList.get(position)))
				.getLatitude());
		bundle.putString("longitude", ((SiteInfo) (activity.siteList.get(position)))
				.getLongitude());

		ActivityRouter.startActivityWithBundle(activity, SiteQueryMapActivity.class, bundle);

	}

}
