package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * @Title: WelfareDonationResultInfoActivity.java
 * @Description: 捐款结果
 */
public class WelfareDonationResultInfoActivity extends BaseActivity
{
	private TitleBar	titleBar;
	private TextView	recAccountNameView;
	private TextView	recAccountView;
	private TextView	payAmountView;
	private TextView	bankNameView;
	private ButtonView	againButton;
	private ButtonView	closeButton;

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("捐款结果");
		titleBar.setOnTitleBarClickListener(new ResultInfoCallback(this));
	}

	private void bindResult()
	{
		Intent intent = getIntent();
		recAccountNameView = (TextView) findViewById(ResourceIds.recAccountName);
		recAccountView = (TextView) findViewById(ResourceIds.recAccount);
		payAmountView = (TextView) findViewById(ResourceIds.payAmount);
		bankNameView = (TextView) findViewById(ResourceIds.bankName);

		recAccountNameView.setText(intent.getStringExtra("recAccountName"));
		recAccountView.setText(StringMasker.groupInFours(intent.getStringExtra("recAccount")));
		payAmountView.setText(MoneyFormatter.formatAmount(intent.getStringExtra("payAmount")) + "元");
		bankNameView.setText(intent.getStringExtra("bankName"));
	}

	private void bindButtons()
	{
		againButton = (ButtonView) findViewById(ResourceIds.againBtn);
		closeButton = (ButtonView) findViewById(ResourceIds.backBtn);
		againButton.setOnClickListener(new ResultInfoDonateAgainClickListener(this));
		closeButton.setOnClickListener(new ResultInfoCloseClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation_result_info);
		initTitleBar();
		bindResult();
		bindButtons();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The donation is done: back leads to the main screen, not to the confirm pages.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			ActivityRouter.clearToMain(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
