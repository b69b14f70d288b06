/*
 * Reacts to a new choice in the account drop-down. It records the chosen index and copies that
 * account's number and register medium onto the confirmation screen. It then requests the
 * account's detail, so ElectricChargeAccountDetailCallback can refresh the balance.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 下拉切换账户监听
 */
class ElectricChargeAccountSelectListener implements IndexListener {
    final ElectricChargeConfirmationActivity activity;

    ElectricChargeAccountSelectListener(ElectricChargeConfirmationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onIndex(int index) {
		// The index is kept in the shared CodeTables.count. The confirm listener and step-one
		// callback later use it to read the same account's name and branch.
		CodeTables.count = index;
		activity.accountNo = AccountStore.getAccountNos().get(CodeTables.count).toString();
		activity.registMedium = (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium");
		List<NameValuePair> requestData = new ArrayList<NameValuePair>();
		requestData.add(new BasicNameValuePair("accountNo",
				activity.accountNo));
                HttpRequestManager httpRequest = new HttpRequestManager();
		httpRequest.send(activity, "iosAccountDetail.do",
				requestData);
		httpRequest.setResponseCallback(new ElectricChargeAccountDetailCallback(this));
	}
}
