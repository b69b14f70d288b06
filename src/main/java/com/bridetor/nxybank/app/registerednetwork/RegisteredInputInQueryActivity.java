package com.bridetor.nxybank.app.registerednetwork;

import android.content.Context;
import android.os.Bundle;

import com.common.base.BaseActivity;

import java.io.Serializable;

/**
 * Payment input of the online-banking registration. Started by nothing in the app (see README);
 * holds what PayResultCallback and SmsCodeCallback read: the payment info and the account's bank.
 */
public class RegisteredInputInQueryActivity extends BaseActivity {
	Context context;
	Serializable payInfo;
	AccountInfo accountInfo;

	static class AccountInfo {
		private final String bankName;

		AccountInfo(String bankName) {
			this.bankName = bankName;
		}

		String getBankName() {
			return bankName;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		payInfo = getIntent().getSerializableExtra("payinfo");
		accountInfo = new AccountInfo(getIntent().getStringExtra("bank_name"));
	}
}
