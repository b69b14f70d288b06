/*
 * Account protection screen with only a title bar: onCreate inflates its layout, then titles the
 * bar and hands its clicks to AccountProtectionOtherCloseCallback. Unlike the other protection
 * screen, it has no OK button.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 账号保护页面
 */
public class SecurityAccountProtectionOtherActivity extends BaseActivity {
	
	/** 头部栏 */
	private TitleBar titleBar = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_account_protection_other);
		initTitleBar();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账号保护");
		titleBar.setOnTitleBarClickListener(new AccountProtectionOtherCloseCallback(this));
	}
}
