/*
 * Shows the transfer details for confirmation before submitting. The payer line comes from shared
 * state: the customerNameCN extra from CodeTables and the masked account number of the
 * CodeTables.history entry at CodeTables.count. The payee, amount, fee, purpose and remark come
 * from the launching Intent. The confirm button hands off to
 * AgriculturalInquiryConfirmClickListener.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.LayoutIds;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.Map;

/**
 * 农信快汇转账确认页面
 */
public class AgriculturalInquiryActivity extends BaseActivity{

	private TitleBar titleBar;
	private TextView payerText;
	private TextView payAmountText;
	private TextView recText;
	private TextView payUseText;
	private TextView payRemText;
	private TextView chargeFeeText;
	private ButtonView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_agricultural_inquiry);
		initTitleBar();
		fillDetails();
		initOkButton();
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("农信银快汇");
        titleBar.setOnTitleBarClickListener(new AgriculturalInquiryDismissCallback(this));
	}
	
	/**
	 * 填充转账信息
	 */
	private void fillDetails(){
		payerText = (TextView) findViewById(ResourceIds.pay);
		recText = (TextView) findViewById(ResourceIds.rec);
		payAmountText = (TextView) findViewById(ResourceIds.payAmount);
		chargeFeeText = (TextView) findViewById(ResourceIds.chargeFee);
		payUseText = (TextView) findViewById(ResourceIds.payUse);
		payRemText = (TextView) findViewById(ResourceIds.payRem);
		Intent intent = getIntent();
		
		// CodeTables.count must be a valid history index. Name and masked number are joined with a
		// newline so they show on two lines.
		if((String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountNo") != null){
			payerText.setText(String.format("%s\n%s", CodeTables.getExtra("customerNameCN"), StringMasker
							.formatCardNumber((String) ((Map) CodeTables.history
									.get(CodeTables.count)).get("accountNo"))));
		}
		// Each Intent field is written only when it is present, so a missing extra leaves the
		// view's layout text in place; the payee line needs both name and account.
		if (intent.getStringExtra("recAccountName") != null
				&& intent.getStringExtra("recAccount") != null) {
			recText.setText(String.format("%s\n%s", intent
					.getStringExtra("recAccountName"), intent
					.getStringExtra("recAccount")));
		}
		if (intent.getStringExtra("payAmount") != null) {
			// The amount is shown as outgoing, with a minus sign in front of
			// MoneyFormatter.formatCurrency's output.
			payAmountText.setText("-"
					+ MoneyFormatter.formatCurrency(intent
							.getStringExtra("payAmount")));
		}
		if (intent.getStringExtra("chargeFee") != null) {
			// The fee is shown raw between a fee label and the yuan unit, without going through
			// MoneyFormatter.
			chargeFeeText.setText("手续费" + intent.getStringExtra("chargeFee")
					+ "元");
		}
		if (intent.getStringExtra("payUse") != null) {
			payUseText.setText(intent
					.getStringExtra("payUse"));
		}
		if (intent.getStringExtra("payRem") != null) {
			payRemText.setText(intent
					.getStringExtra("payRem"));
		}
	}

	/**
	 * 初始化「确定」按钮
	 */
	private void initOkButton(){
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new AgriculturalInquiryConfirmClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu resource; returning true lets the menu show.
		getMenuInflater().inflate(LayoutIds.agricultural_inquiry, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int ids = item.getItemId();
		// The settings item is consumed with no further action; every other item falls through to
		// the default handling.
		if (ids == ResourceIds.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
