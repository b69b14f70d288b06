/*
 * Requests the next page of transactions for the account and date range carried in the activity's
 * intent. pageIndex is shared with SharesAccountRefresher, which resets it to 0, and it is
 * incremented before the offset is computed.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.HttpRequestManager;
import com.common.callback.LoadListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SharesAccountPageLoader implements LoadListener {

	final SharesAccountActivity activity;

	SharesAccountPageLoader(SharesAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.pageIndex++;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("stockAcct", activity.intent.getStringExtra("stockAcct")));
		params.add(new BasicNameValuePair("bgnDt", activity.intent.getStringExtra("bgnDt")));
		params.add(new BasicNameValuePair("endDt", activity.intent.getStringExtra("endDt")));
		// Offset is pageIndex * 20, e.g. the second load-more asks from position 40; the requested
		// count is 20.
		params.add(new BasicNameValuePair("turnPageBgnPos", String.valueOf(activity.pageIndex * 20)));
		params.add(new BasicNameValuePair("turnPageShowQnt", "20"));

		HttpRequestManager request = new HttpRequestManager();
		request.send(activity, "iosGoQueryAcctTrans.do", params);
		// The reply goes to SharesAccountPageHandler, which appends the page and ends the
		// load-more state.
		request.setResponseCallback(new SharesAccountPageHandler(this));
	}
}
