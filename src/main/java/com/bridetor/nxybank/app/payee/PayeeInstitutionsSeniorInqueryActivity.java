/*
 * Shows only the layout for the detailed institution query; this class adds no views or listeners.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;

/**
 * 所属机构详细查询
 */

@SuppressLint("Registered")
public class PayeeInstitutionsSeniorInqueryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_payee_institutions_senior_inquery);
	}

}
