/*
 * Watches the phone field on MobilePaymentMainActivity after each edit and shows a toast once it
 * holds more than 11 characters.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.base.InputValidator;
import com.common.view.ToastUtils;

class PhoneNumberWatcher implements TextWatcher {

	final MobilePaymentMainActivity activity;

	PhoneNumberWatcher(MobilePaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// InputValidator runs only when exactly 11 characters are present, because && stops early
		// otherwise; fewer than 11 characters triggers nothing.
		if (activity.phoneEdit.getText().length() == 11
				&& !InputValidator.validateInput(activity, activity.phoneEdit,
						0)) {
		} else {
			if (activity.phoneEdit.getText().length() > 11) {
				ToastUtils.showShortToast(activity, "请输入11位的手机号码");
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
