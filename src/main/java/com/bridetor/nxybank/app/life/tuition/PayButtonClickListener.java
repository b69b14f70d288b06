/*
 * Validates the tuition payment form when pay is pressed. If every check passes, it sends a
 * fee-charge query for the chosen school and student number, and PayCheckResponseHandler then
 * opens the confirmation screen. Checks run in a fixed order, and only the first failure is shown
 * as a toast. The school code and student number are also saved in CodeTables extras.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PayButtonClickListener implements android.view.View.OnClickListener {
	final TuitionMainActivity activity;

	PayButtonClickListener(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.accountSpinner.getText().toString().equals("")) {
			ToastUtils.showShortToast(activity, "付款账户不能为空");
		} else if (activity.schoolSpinner.getText().toString().equals("")) {
			ToastUtils.showShortToast(activity, "学校不能为空");
		}

		else if ("".equals(activity.studentNumberEdit.getText().toString()) || activity.studentNumberEdit.getText().toString() == null) {
			ToastUtils.showShortToast(activity, "学号不能为空");
		}

		else if (activity.canUseMoneyView.getText().toString().equals("")) {
			ToastUtils.showShortToast(activity, "付款余额为空");
		}

		else if (activity.bePaidMoneyView.getText().toString().equals("")) {
			ToastUtils.showShortToast(activity, "没查询到应缴金额，请检查学号是否输入有误");
		} else if (InputValidator.validateInput(activity, activity.payMoneyEdit, 5)) {
			// A single "0" is not matched here. It is rejected further down, where the parsed
			// amount is 0 and the text is one character long.
			if (activity.payMoneyEdit.getText().toString().equals("0.00") || activity.payMoneyEdit.getText().toString().equals("0.0")
					|| activity.payMoneyEdit.getText().toString().equals("0.")) {
				ToastUtils.showShortToast(activity, "付款金额不能为0元！");
			} else {
				// Holds the balance string set by the sub-account reply handlers. parseDouble
				// throws NumberFormatException if that string is not numeric.
				double balance = Double.parseDouble(activity.selectedAccountName);
				double money = Double.parseDouble(activity.payMoneyEdit.getText().toString());
				// The payment is compared with the balance including the fraction. For example, a
				// balance of 100.50 and a payment of 100.80 fail the check.

				if (money > balance) {
					ToastUtils.showShortToast(activity, "账户余额不足");
				} else if (money == 0.00 && activity.payMoneyEdit.getText().toString().length() == 1) {
					ToastUtils.showShortToast(activity, "输入的金额有误,请重新输入！");
				} else {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// 缴费查询
					params.add(new BasicNameValuePair("feeCode", "100091"));
					// backup1 joins the part of the school's aprValue before the first "|" with
					// the school name, both chosen by pendingIndex. For example, "A|B" and "S"
					// give "A|S".
					params.add(new BasicNameValuePair("backup1", activity.schoolIds.get(activity.pendingIndex).split("\\|")[0] + "|" + activity.schoolNames.get(activity.pendingIndex)));
					// 做保存
					CodeTables.putExtra("backup1", activity.schoolIds.get(activity.pendingIndex).split("\\|")[0] + "|" + activity.schoolNames.get(activity.pendingIndex));

					params.add(new BasicNameValuePair("feeNo", activity.studentNumberEdit.getText().toString().trim()));
					// 做保存
					CodeTables.putExtra("feeNo", activity.studentNumberEdit.getText().toString().trim());

					System.out.println("feeCode" +"100091"); 
					System.out.println("backup1"+activity.schoolIds.get(activity.pendingIndex).split("\\|")[0] + "|" + activity.schoolNames.get(activity.pendingIndex)); 
					
					HttpRequestManager rm = new HttpRequestManager();
					rm.send(activity, "iosFeeChargeQry.do", params);
					rm.setResponseCallback(new PayCheckResponseHandler(this));
				}
			}
		}
	}

}
