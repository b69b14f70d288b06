/*
 * Normalizes the amount typed on ReceActivity and shows its Chinese capital form through
 * MoneyFormatter. It keeps at most two decimals, turns a lone dot into "0.", and resets a leading
 * zero that is not followed by a dot to "0". Each setText here fires this watcher again.
 */
package com.bridetor.nxybank.app.pay;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.base.MoneyFormatter;

class ReceAmountWatcher implements TextWatcher {
	final ReceActivity activity;
	private boolean updating;

	ReceAmountWatcher(ReceActivity activity) {
		this.activity = activity;
		this.updating = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Cuts everything past two decimals: "7.899" becomes "7.89", and the cursor goes to the
		// end.
		if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
			s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
			activity.payMoneyInput.setText(s);
			activity.payMoneyInput.setSelection(s.length());
		}
		// A lone "." becomes "0.", with the cursor after the dot.
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			activity.payMoneyInput.setText(s);
			activity.payMoneyInput.setSelection(2);
		}

		// For example, "007" is reset to "0", while "0.7" passes because its second character is a
		// dot.
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
			activity.payMoneyInput.setText(s.subSequence(0, 1));
			activity.payMoneyInput.setSelection(1);
		} else {
			// The capital form is taken from the field's current text, so earlier corrections are
			// included.
			if (activity.payMoneyInput.getText().toString().isEmpty()) {
				activity.payMoneyBigText.setText("");
			} else {
				String value = activity.payMoneyInput.getText().toString();
				String formattedCapital = MoneyFormatter.toChineseCapital(value);
				activity.payMoneyBigText.setText(formattedCapital);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
