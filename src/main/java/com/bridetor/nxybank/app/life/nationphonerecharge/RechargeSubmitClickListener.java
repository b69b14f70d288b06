/*
 * On click, compares the chosen account's available balance with the top-up amount. If the balance
 * suffices, it posts the recharge order to iosMobileRechargeSubmit.do, and RechargeSubmitCallback
 * handles the reply. The balance is spareTextW, filled earlier by SubAccountQueryCallback, and the
 * branch data comes from the signed account at index CodeTables.count.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class RechargeSubmitClickListener implements View.OnClickListener {

    final NationPhoneRechargeSecondActivity activity;

    RechargeSubmitClickListener(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onClick(View arg0) {

		/*
         * 判断用户本次的充值金额是否大于所选账户的可用余额，如果大于，提示余额不足，否则提交充值请求
		 */

        double bb = Double.parseDouble(activity.spareTextW);//账户余额
        // Both strings must be numeric: parseDouble throws on null or non-numeric text before any
        // request is sent.
        double bbiii = Double.parseDouble(activity.money);//交易金额
        int bbi = (int) Math.floor(bb);//账户余额取整
        int bbiv = (int) Math.floor(bbiii);//交易金额取整
        // Only whole units are compared. Balance 29.80 against 30.00 gives 29 < 30 and the toast.
        // Balance 30.50 against 30.00 gives 30 and 30 and the request is sent, as does 29.40
        // against 29.90, which gives 29 and 29.
        if (bbiv > bbi) {
            ToastUtils.showShortToast(activity, "账户余额不足");
        } else {
            //发送充值请求报文
            List<NameValuePair> parame = new ArrayList<NameValuePair>();
            parame.add(new BasicNameValuePair("limit", activity.money));                                            // 选择充值的面值
            // Sends price without its first character, so activity.price must be non-null and
            // non-empty.
            parame.add(new BasicNameValuePair("price", activity.price.substring(1)));                                 // 优惠价
            parame.add(new BasicNameValuePair("phone", activity.phoneNumber));                                        // 手机号码
            parame.add(new BasicNameValuePair("payAccount", activity.payAccount));                                    // 付款账号
            parame.add(new BasicNameValuePair("companyName", activity.companyName));                                    // 运营商代码
            parame.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));                // 客户名称

            // The entry at CodeTables.count supplies both branch name and branch number and must
            // be a Map holding these keys.
            parame.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));//账户开户行名称
            parame.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));//账户开户行号	
            parame.add(new BasicNameValuePair("registMedium", activity.registMedium));
            parame.add(new BasicNameValuePair("cardId", activity.cardId));

            HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosMobileRechargeSubmit.do", parame);
            manager.setResponseCallback(new RechargeSubmitCallback(this));


        }
    }
}
