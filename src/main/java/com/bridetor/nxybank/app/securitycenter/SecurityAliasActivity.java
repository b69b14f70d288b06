/*
 * Alias setting screen for one account. It reads the current alias from the launching intent's
 * accountAlias extra and shows it, or shows a gray hint when none is set. initViews runs before
 * initTitleBar, and save-button clicks go to AliasSaveClickListener.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 别名设置-账号别名设置页面
 */
public class SecurityAliasActivity extends BaseActivity {

	/** 最小长度*/
	private int minLength = 6;
	
	/** 最大长度*/
	private int maxLength = 18;
	
	/**
	 * Set from getIntent in initViews; it is null until onCreate has run.
	 */
	Intent intent = null;
	
	/** 头部栏 */
	private TitleBar titleBar = null;

	/** 账号栏 */
	EditText accountNameEdit = null;

	/** 别名栏 */
	private TextView aliasText = null;

	/** 查询按钮 */
	private ButtonView queryButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_alias);
		initViews();
		initTitleBar();
	}
	
	/**
	 * 初始化头部栏
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("别名设置");
		titleBar.setOnTitleBarClickListener(new AliasCloseCallback(this));
	}
	
	/**
	 * 初始化
	 */
	private void initViews(){
		accountNameEdit = (EditText) findViewById(R.id.accountName);
		aliasText = (TextView) findViewById(R.id.accountAlias);
		queryButton = (ButtonView) findViewById(R.id.btn_query);
		intent = getIntent();
		String alias = intent.getStringExtra("accountAlias");
		// The literal text "null" marks an unset alias. A missing extra, which is Java null, does
		// not match here and takes the else branch.
		if("null".equals(alias)){
			aliasText.setTextColor(getResources().getColor(R.color.c_gray_a));
			aliasText.setHint("尚未设置别名");
		}else{
			// A set alias is shown in black, replacing the gray hint style.
			aliasText.setTextColor(getResources().getColor(R.color.c_black));
			aliasText.setText(alias);
		}
		
		queryButton.setOnClickListener(new AliasSaveClickListener(this));
	}
}
