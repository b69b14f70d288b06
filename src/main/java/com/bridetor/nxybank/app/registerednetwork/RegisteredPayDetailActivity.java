package com.bridetor.nxybank.app.registerednetwork;

import android.content.Context;
import android.os.Bundle;

import com.common.base.BaseActivity;

/**
 * Payment detail of the online-banking registration. Started by nothing in the app (see README).
 */
public class RegisteredPayDetailActivity extends BaseActivity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}
}
