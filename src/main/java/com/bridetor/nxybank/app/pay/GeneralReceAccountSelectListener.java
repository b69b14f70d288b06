/*
 * Reacts to a choice in the receive screen's account picker. It stores the index in
 * CodeTables.count, shows the masked number in the spinner, and queries iosAccountQuery.do with
 * the unmasked number; GeneralReceAccountQueryCallback handles the reply.
 */
package com.bridetor.nxybank.app.pay;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.IndexListener;

class GeneralReceAccountSelectListener implements IndexListener {
	final GeneralReceActivity activity;

	GeneralReceAccountSelectListener(GeneralReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int index) {
		// -1 means no pick and maps to the first account.
		CodeTables.count = (index == -1 ? 0 : index);

		// maskedAccountNos and accountNos must share indices, because the masked form is shown
		// while the raw one is sent.
		activity.accountSpinner.setText(activity.maskedAccountNos.get(CodeTables.count).toString());

		activity.selectedAccountNo = activity.accountNos.get(CodeTables.count).toString();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", activity.selectedAccountNo));
		HttpRequestManager api = new HttpRequestManager();
		api.send(activity, "iosAccountQuery.do", params);
		api.setResponseCallback(new GeneralReceAccountQueryCallback(this));
	}
}
