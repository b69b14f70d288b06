/*
 * Reacts to a choice in the payment-account picker. It records the index, shows the account name,
 * and stores the account number and registMedium on the main screen. It then requests that
 * account's sub-accounts, and AccountQueryResponseHandler turns the reply into a balance.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AccountSelectListener implements IndexListener {
	final TuitionMainActivity activity;

	AccountSelectListener(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int position) {
		// -1 (nothing chosen) falls back to the first account, so the lists must not be empty.
		if (position == -1)
			position = 0;
		CodeTables.count = position;
		activity.accountSpinner.setText(activity.accountNames.get(CodeTables.count).toString());
		activity.selectedAccountNo = activity.accountNos.get(CodeTables.count).toString();
		// The signed-account list must line up with accountNos by index.
		activity.registMedium = AccountStore.getSignedAccounts().get(position).get("registMedium");
		Logger.info("dev2","accountNo选择后的账号   "+activity.selectedAccountNo);
		Logger.info("dev2","registMedium选择后的账号   "+activity.registMedium);
        
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", activity.selectedAccountNo));
		HttpRequestManager rm = new HttpRequestManager();
		rm.send(activity, "iosAccountQuery.do", params);
		rm.setResponseCallback(new AccountQueryResponseHandler(this));
	}

}
