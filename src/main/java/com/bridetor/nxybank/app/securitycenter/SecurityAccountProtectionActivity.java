/*
 * Account protection screen: onCreate inflates the layout, then wires the title bar to
 * AccountProtectionCloseCallback and the OK button to AccountProtectionOkListener. Both init
 * methods need setContentView to have run first, because findViewById looks up views in that
 * layout.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 账号保护页面
 */
public class SecurityAccountProtectionActivity extends BaseActivity {

	/** 头部栏 */
	private TitleBar titleBar = null;
	
	/** 确定按钮 */
	private ButtonView okButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_account_protection);
		initTitleBar();
		initOkButton();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账号保护");
		titleBar.setOnTitleBarClickListener(new AccountProtectionCloseCallback(this));
	}
	
	/**
	 * 初始化确定按钮
	 */
	private void initOkButton(){
		okButton = (ButtonView) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new AccountProtectionOkListener(this));
	}
}
