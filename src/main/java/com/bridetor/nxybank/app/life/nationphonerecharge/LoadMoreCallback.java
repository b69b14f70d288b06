/*
 * Each load-more request moves to the next page and fetches it. pageIndex is raised before the
 * call so loadMoreRecords reads the new page.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.callback.LoadListener;

class LoadMoreCallback implements LoadListener {

	final NationPhoneRechargeListActivity activity;

	LoadMoreCallback(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		this.activity.pageIndex++;
		this.activity.loadMoreRecords();
	}

}
