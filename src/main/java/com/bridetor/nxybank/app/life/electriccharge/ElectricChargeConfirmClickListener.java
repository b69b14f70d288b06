/*
 * Validates the payment form on the confirmation screen and, if it passes, sends the first charge
 * step. Checks run in order: an account must be chosen, the amount must pass InputValidator, it
 * must not exceed the stored available balance, and it must not be a literal zero. The first
 * failing check stops the click. The request combines the intent extras, the signed account at
 * CodeTables.count and the formatted amount, and its reply goes to ElectricChargeStepOneCallback.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 下一步按钮监听
 */
class ElectricChargeConfirmClickListener implements View.OnClickListener {
    final ElectricChargeConfirmationActivity activity;

    ElectricChargeConfirmClickListener(ElectricChargeConfirmationActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onClick(View view) {
		// The account counts as unchosen only when the spinner exists, shows empty or null text
		// and reports no selection. A null spinner passes this check.
		if (activity.paymentAccountSpinner != null
				&& (activity.paymentAccountSpinner.getText() == null || ""
						.equals(activity.paymentAccountSpinner.getText()))
				&& activity.paymentAccountSpinner.getSelected() == false) {
			ToastUtils.showShortToast(activity, "请先选择账户");
		} else {
			if (!InputValidator
                    .validateInput(activity, activity.paymentAmountEdit, 5)) {

			} else {
					// an unparsable balance or amount skips the balance check
					try {
						// A null balance, as before any balance reply has arrived, throws
						// NullPointerException, which the catch also swallows.
						double hao = Double.parseDouble(activity.availableBalance);

						// Example: a balance of "100.50" and an amount of "120" give 120 > 100.5,
						// so the toast shows and no request is sent.
						if (Double.parseDouble(activity.paymentAmountEdit.getText().toString()) > hao) {
							ToastUtils.showShortToast(activity, "账户可用余额不足");
							return;
						}
					} catch (Exception e) {

					}
						// Only the texts 0, 0.0 and 0.00 are rejected as zero; any other text goes
						// on to the request.
						if ("0".equals(activity.paymentAmountEdit.getText()
                                .toString())
								|| "0.0".equals(activity.paymentAmountEdit.getText()
										.toString())
								|| "0.00".equals(activity.paymentAmountEdit.getText()
										.toString())) {
							ToastUtils.showShortToast(activity, "输入的金额不正确，请重新输入");
						} else {
							Bundle bundle = activity.getIntent().getExtras();

							List<NameValuePair> requestData = new ArrayList<NameValuePair>();
							requestData.add(new BasicNameValuePair("feeCode", "100052"));
							requestData.add(new BasicNameValuePair("feeNo",
									bundle.getString("feeNo")));
							requestData.add(new BasicNameValuePair("backup1",
									bundle.getString("msgValue")));
							requestData.add(new BasicNameValuePair("payAccount",
									activity.accountNo));
							// Name and branch come from the signed account at the index saved by
							// the drop-down listener, so that index must match the chosen account.
							requestData.add(new BasicNameValuePair("customerName",
									(String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName")));
							String payAmount = MoneyFormatter
									.formatCurrency(activity.paymentAmountEdit.getText()
											.toString());
							// Any 元 or comma in the formatted amount is removed, so "1,234.50元"
							// would be sent as "1234.50". A null result is sent as null.
							if (payAmount != null) {
								payAmount = payAmount.replace("元", "").replace(",", "");
							}
							requestData.add(new BasicNameValuePair("payAmount",
									payAmount));
							requestData.add(new BasicNameValuePair("currencyType",
									"CNY"));
							requestData.add(new BasicNameValuePair("branchId",
									(String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
							requestData.add(new BasicNameValuePair("msgDesc", bundle
									.getString("msgDesc")));
							requestData.add(new BasicNameValuePair("msgValue", bundle
									.getString("msgValue")));
							requestData.add(new BasicNameValuePair("registMedium",
									activity.registMedium));

                            // The logging reads branch and account details from CodeTables.history
                            // at the same index, not from AccountStore.
                            Logger.info("wuc", "电号    " + bundle.getString("feeNo"));
                            Logger.info("wuc", "开户行    " + (String) ((Map) CodeTables.history.get(CodeTables.count)).get("branchName"));
                            Logger.info("wuc", "用户名    " + (String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountName"));
                            Logger.info("wuc", "卡账号    " + ((String) activity.registMedium));
                            Logger.info("wuc", "bankid    " + (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));
                            Logger.info("wuc", "msgDesc    " + bundle.getString("msgDesc"));
                            Logger.info("wuc", "msgValue    " + bundle.getString("msgValue"));
                            Logger.info("wuc", "payAmount    " + MoneyFormatter.formatCurrency(activity.paymentAmountEdit.getText().toString()));
                            Logger.info("wuc", "payAmount    " + activity.paymentAmountEdit.getText().toString());

							// msgDesc and msgValue are added a second time here, so the request
							// carries each of these names twice.
							if (bundle != null) {
								requestData.add(new BasicNameValuePair("msgDesc",
										bundle.getString("msgDesc")));
								requestData.add(new BasicNameValuePair("msgValue",
										bundle.getString("msgValue")));
                                // powerSupplyName and city are kept on the activity because
                                // ElectricChargeStepOneCallback copies them into the next screen's
                                // bundle.
                                activity.powerSupplyName = bundle
                                        .getString("powerSupplyName");
							}
                            activity.city = bundle.getString("city");
                            HttpRequestManager httpRequest = new HttpRequestManager();
							httpRequest.send(activity, "iosFeeChargeStep1.do", requestData);
							httpRequest.setResponseCallback(new ElectricChargeStepOneCallback(this));
						}

			}
		}

	}
}
