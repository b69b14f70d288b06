/*
 * Validates the payment form on MobilePaymentMainActivity and, when every check passes, sends a
 * fee-charge query whose reply FeeChargeResponseHandler turns into the confirmation screen. The
 * checks run in order and the first failure stops the click: phone input, phone length, chosen
 * account, amount input, amount against balance, then amount range.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.view.View;

import com.common.base.AppConfig;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PayButtonClickListener implements View.OnClickListener {
	final MobilePaymentMainActivity activity;

	PayButtonClickListener(MobilePaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!InputValidator.validateInput(activity, activity.phoneEdit, 0)) {
		} else if (activity.phoneEdit.getText().length() != 11) {
			ToastUtils.showShortToast(activity, "请输入11位手机号码");
		} else {
			if(activity.accountSpinner.getText().toString().equals("")){
				ToastUtils.showShortToast(activity, "请先选择账户");
			}else{
				// 缴费金额判断
				if (!InputValidator
						.validateInput(activity, activity.amountEdit, 5)) {
				} else {
					try {
						// This compares against cachedAccountName, the raw balance string filled
						// in by the account-query callbacks; if it is not numeric, parsing throws
						// and the format-error toast shows. For example, 500 against a balance of
						// 300.00 is refused.
						if ((Double.parseDouble(activity.amountEdit.getText()
								.toString()) > Double
								.parseDouble(activity.cachedAccountName))) {
							ToastUtils.showShortToast(activity, "缴费金额不得大于账户余额。");
							return;
						}
						double payMoney = Double.parseDouble(activity.amountEdit
								.getText().toString());
						// The bounds are inclusive: 10 and 1000 pass, while 9.99 and 1000.01 do
						// not.
						if (payMoney < 10 || payMoney > 1000) {
							ToastUtils.showShortToast(activity, "缴费金额为10元-1000元");
							return;
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
						ToastUtils.showShortToast(activity, "缴费金额格式转换错误。");
						return;
					}
					List<NameValuePair> pairs = new ArrayList<NameValuePair>();
					pairs.add(new BasicNameValuePair("feeCode", "100010"));
					pairs.add(new BasicNameValuePair("feeNo",
							activity.phoneEdit.getText().toString()));
					pairs.add(new BasicNameValuePair("backup1", ""));
					// branchId is the first four characters of the app id; an id shorter than four
					// characters makes substring throw.
					pairs.add(new BasicNameValuePair("branchId", AppConfig.getAppId().substring(0, 4)));
					AppLog.info("wuc", "机构号  "+AppConfig.getAppId().substring(0, 4)+"完整的    "+AppConfig.getAppId());
					System.out
							.println("传递后台数据-----------------------------------");
					System.out.println("移动编号100010");
					System.out.println("电话"
							+ activity.phoneEdit.getText().toString());
					System.out.println("备注为空");
					System.out.println("传递到下一界面参数如下-----------------------------------");
					System.out.println("accountNo" + activity.defaultAccountNo);
					System.out.println("accountName"
							+ CodeTables.history.get(activity.selectedIndex)
									.get("accountName"));
					System.out.println("openBank" + activity.cachedAmount);
					System.out.println("payPhoneNumber"
							+ activity.phoneEdit.getText().toString());
					System.out.println("payMoney"
							+ MoneyFormatter
									.formatCurrency(activity.amountEdit.getText().toString()));
					HttpRequestManager request = new HttpRequestManager();
					request.send(activity, "iosFeeChargeQry.do", pairs);
					// The handler is given this listener so it can reach the same activity and its
					// selected account.
					request.setResponseCallback(new FeeChargeResponseHandler(
							this));
				}
			}
			
		}
	}
};
