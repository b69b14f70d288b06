/*
 * On a tap, compares the account balance with the recharge amount. When the balance covers it, the
 * recharge details are posted to iosMobileRechargeSubmit.do and SubmitResponseCallback is
 * registered for the reply. Otherwise an insufficient-balance toast is shown. Values come from the
 * second recharge screen's fields, the customer name from CodeTables, and branch data from the
 * signed-account entry at CodeTables.count.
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

class SubmitClickListener implements View.OnClickListener{
	final NationPhoneRechargeSecondNewActivity activity;

	SubmitClickListener(NationPhoneRechargeSecondNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v1) {
			// 创建请求参数对象
			List <NameValuePair> parameter = new ArrayList<NameValuePair>();
			// 以键值对形式添加请求参数
			
			// 余额与面值均按整数部分比较
			if ((int) Math.floor(Double.parseDouble((activity.spareTextW)))>=((int) Math.floor(Double.parseDouble((activity.money))))) {
			
				// Reached when floor(balance) >= floor(amount): a balance of 49.80 against an
				// amount of 50 gives 49 < 50 and goes to the toast branch.
				parameter.add(new BasicNameValuePair("limit", activity.money));
				// price must be non-null, and its first character is dropped by substring(1)
				// before sending.
				parameter.add(new BasicNameValuePair("price", activity.price.substring(1)));
				parameter.add(new BasicNameValuePair("phone", activity.phoneNumber));
				parameter.add(new BasicNameValuePair("payAccount", activity.payAccount));
				parameter.add(new BasicNameValuePair("companyName", activity.companyName));
				parameter.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
				parameter.add(new BasicNameValuePair("accountOpenBankName",
						(String)((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
				parameter.add(new BasicNameValuePair("accountOpenBank",
						(String)((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
				parameter.add(new BasicNameValuePair("registMedium", activity.registMedium));
				parameter.add(new BasicNameValuePair("cardId", activity.cardId));
				HttpRequestManager httpRequestManager=new HttpRequestManager();
				httpRequestManager.send(activity,"iosMobileRechargeSubmit.do", parameter);

				httpRequestManager.setResponseCallback(new SubmitResponseCallback(this));
			}else{
				ToastUtils.showShortToast(activity,"账户余额不足");
			}
	}
}
