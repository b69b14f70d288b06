package com.bridetor.nxybank.app.pay;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/** 当面付 with V盾: the bank refused the confirmed transfer. Back goes to the main screen. */
public class FailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_title);
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("转账结果");
		titleBar.setOnTitleBarClickListener(new FailBackCallback(this));
	}
}
