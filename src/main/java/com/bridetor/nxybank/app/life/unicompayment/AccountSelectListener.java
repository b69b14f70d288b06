/*
 * Reacts to the user picking an account by index. It records the index and the account number in
 * the activity, then asks the server for that account's details, and AccountQueryResponseHandler
 * writes the reply back.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AccountSelectListener implements IndexListener {
    final UnicomPaymentMainActivity activity;

    AccountSelectListener(UnicomPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
        activity.selectedIndex = index;
        // index must lie within accountNumbers or get throws. selectedIndex is later reused by
        // FeeChargeResponseHandler to look up the signed account record.
        activity.selectedAccount = ((String) activity.accountNumbers.get(index)).toString();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("accountNo", activity.selectedAccount));
        HttpRequestManager hrm = new HttpRequestManager();
        hrm.send(activity, "iosAccountQuery.do", nameValuePairs);
        hrm.setResponseCallback(new AccountQueryResponseHandler(this));
    }
}
