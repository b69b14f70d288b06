/*
 * Confirms a finished transfer with one summary line built from Intent extras. It offers two
 * buttons, back and transfer again, each with its own listener class.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 农信快汇转账成功页
 */
public class AgriculturalSuccessActivity extends BaseActivity{
	
	private TitleBar titleBar;
	private TextView contentText;
	private ButtonView backButton;
	private ButtonView againButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_agricultural_success);
		initTitleBar();
		fillContent();
		initButtons();
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("农信银快汇");
        titleBar.setOnTitleBarClickListener(new AgriculturalSuccessDismissCallback(this));
	}
	
	/**
	 * 填充信息内容
	 */
	private void fillContent(){
		contentText = (TextView) findViewById(ResourceIds.content);
		Intent intent = getIntent();
		// The text reads: bank name, the last four characters of recAccount in parentheses, the
		// payee name, then the formatted amount on a second line. For example, recAccount
		// "6222000011112222" contributes "2222". recAccount must be non-null and at least four
		// characters long, or substring throws.
		contentText
		.setText(String.format("%s（尾号%s）%s\n%s",
				intent.getStringExtra("bankName"),
				intent.getStringExtra(
						"recAccount")
						.substring(
								intent.getStringExtra(
										"recAccount")
										.length() - 4), intent
										.getStringExtra("recAccountName"),
										MoneyFormatter.formatCurrency(intent
												.getStringExtra("payAmount"))));
	}
	
	/**
	 * 初始化功能按钮
	 */
	private void initButtons(){
		backButton = (ButtonView) findViewById(ResourceIds.backBtn);
		againButton = (ButtonView) findViewById(ResourceIds.againBtn);
		backButton.setOnClickListener(new BackButtonClickListener(this));
		againButton.setOnClickListener(new AgainButtonClickListener(this));
	}
}
