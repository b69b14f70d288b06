package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 股金查询: asks for the transaction password, then SharesVerificationClickListener queries the
 * customer's share accounts (iosStockQuery.do) and opens SharesMainActivity with them.
 */
public class SharesVarificationActivity extends BaseActivity {

	private TitleBar titleBar;
	PassGuardEdit passwordInput;
	/** The share accounts of the reply, handed to SharesMainActivity as "dataList". */
	List stockList = new ArrayList();

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("股金查询");
		titleBar.setOnTitleBarClickListener(new SharesVerificationCallback(this));
	}

	private void initViews() {
		passwordInput = (PassGuardEdit) findViewById(ResourceIds.psw);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordInput.setEncrypt(true);
		passwordInput.setWatchOutside(true);
		passwordInput.setButtonPress(false);
		passwordInput.setMaxLength(6);
		passwordInput.setReorder(PassGuardEdit.a);
		passwordInput.c();
		ButtonView okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new SharesVerificationClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_shares_varification);
		initTitleBar();
		initViews();
	}
}
