/*
 * Reacts to the choice of a paying account. It stores the chosen index in the shared static
 * CodeTables.count, reads the card number and registMedium at that index, and asks the server for
 * that account's details. AccountQueryResponseHandler turns the reply into the displayed balance.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.IndexListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

/**
 * 付款账户选择监听。
 * <p>用户在下拉列表中选择付款卡号后：</p>
 * <ol>
 *   <li>记录选中账户的索引（count，未选中时为0）、账户卡号（selectedAccountNo）、
 *       注册渠道（registMedium）</li>
 *   <li>向后端 iosAccountQuery.do 接口查询该账户详情</li>
 * </ol>
 */
class AccountSelectListener implements IndexListener {
    final NationPhoneRechargeMainActivity activity;

    AccountSelectListener(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        this.activity = nationPhoneRechargeMainActivity;
    }

    @Override
    public void onIndex(final int n) {
        int nAccount = n;
        // An index of -1 falls back to the first account, so a choice of -1 reads entry 0 of
        // rawAccountNumbers and of the signed accounts. Both lists are read at the same position.
        if (nAccount == -1) {
            nAccount = 0;
        }
        CodeTables.count = nAccount;
        this.activity.selectedAccountNo = this.activity.rawAccountNumbers.get(CodeTables.count).toString();
        this.activity.registMedium = (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium");
        final List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("accountNo", this.activity.selectedAccountNo));
        System.out.println(String.valueOf(this.activity.selectedAccountNo) + "二进入是：" + this.activity.selectedAccountNo);
        final HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this.activity, "iosAccountQuery.do", list);
        httpRequestManager.setResponseCallback(new AccountQueryResponseHandler(this));
    }
}
