/*
 * Checks the receive amount when submit is pressed. If it passes, the activity is asked for a QR
 * code using the account at CodeTables.count, the shown name and selectedBranchName.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.config.CodeTables;
import com.common.view.ToastUtils;

class GeneralReceSubmitClickListener implements View.OnClickListener {
	final GeneralReceActivity activity;

	GeneralReceSubmitClickListener(GeneralReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String amount = activity.payMoneyInput.getText().toString();

		// A trailing dot, such as "12.", is refused before any parsing.
		if (amount != null && amount.endsWith(".")) {
			ToastUtils.showShortToast(activity, "转账金额格式不正确，请重新输入！");
			return;
		}

		Double amountValue = 0.0;

		if (amount != null && !"".equals(amount)) {
			amountValue = Double.valueOf(amount);
		}

		String bigText = activity.payMoneyBigText.getText().toString();
		// The zero check compares the capital text that the amount watcher wrote against 零元整, not
		// the parsed number.
		if ("零元整".equals(bigText)) {
			ToastUtils.showShortToast(activity, "输入的金额不正确！");
			return;
		}

		if (amount != null && !"".equals(amount)) {
			// The account comes from accountNos at the shared index set by the account picker.
			String accountNo = activity.accountNos.get(CodeTables.count).toString().trim();
			String accountName = activity.accountNameText.getText().toString();
			activity.requestQrCode(accountNo, accountName, amount, activity.selectedBranchName);
		} else {
			ToastUtils.showShortToast(activity, "请输入收款金额！");
		}
	}
}
