/*
 * Restarts the transaction list on pull-to-refresh: it empties the shared list, resets pageIndex
 * and asks for the first 20 entries from offset 0, and SharesAccountRefreshHandler fills the list
 * from the reply.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.HttpRequestManager;
import com.common.callback.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SharesAccountRefresher implements RefreshListener {

	final SharesAccountActivity activity;

	SharesAccountRefresher(SharesAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.transactionList.clear();
		// Notifying before the request makes the old rows disappear at once instead of waiting for
		// the reply.
		activity.adapter.notifyDataSetChanged();
		// With pageIndex at 0, the next load-more uses offset 20.
		activity.pageIndex = 0;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("stockAcct", activity.intent.getStringExtra("stockAcct")));
		params.add(new BasicNameValuePair("bgnDt", activity.intent.getStringExtra("bgnDt")));
		params.add(new BasicNameValuePair("endDt", activity.intent.getStringExtra("endDt")));
		params.add(new BasicNameValuePair("turnPageBgnPos", "0"));
		params.add(new BasicNameValuePair("turnPageShowQnt", "20"));

		HttpRequestManager request = new HttpRequestManager();
		request.send(activity, "iosGoQueryAcctTrans.do", params);
		request.setResponseCallback(new SharesAccountRefreshHandler(this));
	}
}
