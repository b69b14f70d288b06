/*
 * Text watcher that mirrors the amount typed on ReceActivity as Chinese uppercase money in
 * payMoneyBigText. It clears that text when the input is empty or does not parse as a number.
 */
package com.bridetor.nxybank.app.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bridetor.nxybank.mitavik.app.log.ChineseMoney;

import java.math.BigDecimal;

class ReceAmountChineseWatcher implements TextWatcher {
	private EditText amountField;
	final ReceActivity owner;

	public ReceAmountChineseWatcher(ReceActivity owner, EditText amountField) {
		this.owner = owner;
		this.amountField = amountField;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null || "".equals(s))// 验证 筛选为空值
		{
			owner.payMoneyBigText.setText("");
			return;
		}

		double amount;
		try {
			amount = Double.parseDouble(s.toString());// 输入的东西是数字类型
		} catch (NumberFormatException e) {
			owner.payMoneyBigText.setText("");
			return;
		}
		// A zero clears the text, but the method goes on, so the converted form of zero is written
		// straight after.
		if (amount == 0) {
			owner.payMoneyBigText.setText("");
		}
		// new BigDecimal(double) keeps the exact binary value of the parsed double, so an input of
		// 0.1 arrives as 0.1000000000000000055511151231257827….
		String bigAmount = ChineseMoney.toChineseUppercase(new BigDecimal(amount));
		owner.payMoneyBigText.setText(bigAmount);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
