/*
 * Reacts to a choice in the pay screen's account picker. It records the index in the shared
 * CodeTables.count and refreshes the screen. It then requests iosAccountDetail.do for that
 * account, and GeneralPayMoreAccountDetailCallback shows the returned balance.
 */
package com.bridetor.nxybank.app.pay;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.IndexListener;

class GeneralPayMoreAccountSelectListener implements IndexListener {
	final GeneralPayMoreActivity activity;

	GeneralPayMoreAccountSelectListener(GeneralPayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		// An index of -1 means nothing was picked and maps to the first account; the capture click
		// listener later reads the same count.
		CodeTables.count = index == -1 ? 0 : index;

		// The account number and name at this index are shown and rawAccountNoList's is sent, so the
		// lists must share indices.
		activity.refreshViews();

		activity.selectedAccountNo = activity.rawAccountNoList.get(CodeTables.count).toString();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", activity.selectedAccountNo));
		HttpRequestManager api = new HttpRequestManager();
		api.send(activity, "iosAccountDetail.do", params);
		// The reply handler receives this listener and reaches the activity through it to write
		// the balance.
		api.setResponseCallback(new GeneralPayMoreAccountDetailCallback(this));
	}
}
