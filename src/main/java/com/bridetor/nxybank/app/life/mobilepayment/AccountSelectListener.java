/*
 * Reacts to a choice in the account picker: it records the index and account number on
 * MobilePaymentMainActivity and asks the server for that account's details, which
 * AccountQueryCallback turns into the shown balance.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;

class AccountSelectListener implements IndexListener {
	final MobilePaymentMainActivity activity;

	AccountSelectListener(MobilePaymentMainActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onIndex(int index) {
		activity.selectedIndex = index;
		// selectedIndex must be a valid index into accountNos; FeeChargeResponseHandler later
		// reuses it to read the signed-account list.
		activity.defaultAccountNo = activity.accountNos.get(activity.selectedIndex).toString();
		System.out.println("获取账户号accountNo为: " + activity.accountNos.get(index).toString());
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("accountNo",activity.defaultAccountNo));
		HttpRequestManager request = new HttpRequestManager();
		request.send(activity, "iosAccountQuery.do", pairs);
		request.setResponseCallback(new AccountQueryCallback(this));
	}

}
