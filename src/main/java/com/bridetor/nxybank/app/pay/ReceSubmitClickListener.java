/*
 * Checks the amount on ReceActivity when submit is pressed. A valid, non-empty amount leads to a
 * QR request with the shown account number, the shown name and selectedBranch.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.InputValidator;
import com.common.view.ToastUtils;

class ReceSubmitClickListener implements View.OnClickListener {
	final ReceActivity activity;

	ReceSubmitClickListener(ReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String amount = activity.payMoneyInput.getText().toString();
		Double amountValue = 0.0;
		if (amount != null && !"".equals(amount)) {
			try {
				// Text that is not a number shows a toast and returns before InputValidator runs.
				amountValue = Double.valueOf(amount);
			} catch (NumberFormatException e) {
				ToastUtils.showShortToast(activity, "输入的金额不正确！");
				return;
			}
		}
		// InputValidator also sees an empty string; an empty field that passes it falls through to
		// the prompt to enter an amount.
		if (!InputValidator.isValidAmount(amount)) {
			ToastUtils.showShortToast(activity, "输入的金额不正确！");
		} else if (amount != null && !"".equals(amount)) {
			String accountNo = activity.accountSpinner.getText().toString();
			String accountName = activity.accountNameText.getText().toString();
			activity.requestQrCode(accountNo, accountName, amount, activity.selectedBranch);
		} else {
			ToastUtils.showShortToast(activity, "请输入收款金额！");
		}
	}
}
