/*
 * Records the active tab of the shares main screen in pageIndex, which the query button reads: 0
 * for the tab reported as left and 1 for any other.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.callback.TabBarClickListener;

class SharesMainTypeCallback implements TabBarClickListener {

	final SharesMainActivity activity;

	SharesMainTypeCallback(SharesMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(String text) {
		if ("left".equals(text)) {
			activity.pageIndex = 0;
		} else {
			activity.pageIndex = 1;
		}
	}
}
