/*
 * Shows the outcome of a cross-bank transfer as one five-line text built from the launching
 * intent's extras. It offers back, new-transfer and add-payee buttons whose clicks go to listener
 * objects built with this activity. Pressing back returns to the main screen through
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.external;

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
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class ExternalTransferSuccessActivity extends BaseActivity {
	PreferenceStore qrCodePrefs;
	private TitleBar titleBar;
	private TextView contentText;
	private ButtonView backButton, againButton, addPayeeButton;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("跨行快汇");
		titleBar.setOnTitleBarClickListener(new SuccessCloseCallback(this));
	}

	/**
	 * Each value is normalized the same way: null or empty becomes "", and anything else is
	 * formatted, account numbers by StringMasker and amounts by MoneyFormatter. For example, a
	 * missing chargeFee leaves the line as "手续费：" with nothing after it. The payee name is shown
	 * unformatted.
	 */
	private void showDetails() {
		contentText = (TextView) findViewById(ResourceIds.content);
		Intent intent = getIntent();
		String payAccount = intent.getStringExtra("payAccount");
		if (payAccount == null || "".equals(payAccount))
			payAccount = "";
		else
			payAccount = StringMasker.formatCardNumber(payAccount);
		String payAmount = intent.getStringExtra("payAmount");
		if (payAmount == null || "".equals(payAmount))
			payAmount = "";
		else
			payAmount = MoneyFormatter.formatCurrency(payAmount);

		String chargeFee = intent.getStringExtra("chargeFee");
		if (chargeFee == null || "".equals(chargeFee))
			chargeFee = "";
		else
			chargeFee = MoneyFormatter.formatCurrency(chargeFee);

		String recAccount = intent.getStringExtra("recAccount");
		if (recAccount == null || "".equals(recAccount))
			recAccount = "";
		else
			recAccount = StringMasker.groupInFours(intent
					.getStringExtra("recAccount"));

		String recName = intent.getStringExtra("recAccountName");
		if (recName == null || "".equals(recName))
			recName = "";

		String text;
		text = String
				.format("转出账号：%s\n转账金额：%s\n手续费：%s\n转入账号：%s\n转入户名：%s",
						payAccount, payAmount, chargeFee, recAccount, recName);
		contentText.setText(text);
	}

	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.backBtn);
		againButton = (ButtonView) findViewById(ResourceIds.againBtn);
		addPayeeButton = (ButtonView) findViewById(ResourceIds.addPayeeBtn);
		backButton.setOnClickListener(new SuccessBackClickListener(this));
		againButton.setOnClickListener(new SuccessNewTransferClickListener(
				this));
		addPayeeButton.setOnClickListener(new AddPayeeClickListener(this));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_external_transfer_success);
		qrCodePrefs = new PreferenceStore(this);
		initTitleBar();
		showDetails();
		initButtons();
	}

	/**
	 * Only a back key-down triggers clearToMain. super.onKeyDown still runs afterwards, so the
	 * default back handling follows the routing call.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
