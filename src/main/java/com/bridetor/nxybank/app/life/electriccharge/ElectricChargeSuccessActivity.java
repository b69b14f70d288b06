/*
 * Shows the receipt after an electricity payment. onCreate sets the layout, then sets up the title
 * bar, the receipt text views and the two buttons, in that order, since each step looks up views
 * in the inflated layout. Values come from two parts of the launching intent: named extras for
 * amount, number, account and payee, and a msgValues string array read by position. The hardware
 * back key returns to the app's main screen instead of the previous page.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class ElectricChargeSuccessActivity extends Activity {
	private TitleBar titleBar;
	private TextView tradeStatusView;
	private TextView rechargeAmountView;
	private TextView transactionNumberView;
	private TextView customerNameView;
	private TextView totalFeeView;
	private TextView totalChargeView;
	private TextView shouldProxyNoView;
	private TextView sonProxyNumberView;
	private TextView chargeDetailNoView;
	private TextView payAccountView;
	private TextView payeeNameView;
	private ButtonView backButton;
	private ButtonView detailButton;

	/**
	 * Positional reply values: indices 0 and 2 to 6 are shown, so the array needs at least seven
	 * entries; index 1 is not read here.
	 */
	private String[] msgValues;

	private PreferenceStore qrCodeHelper;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费成功");
		titleBar.setOnTitleBarClickListener(new ElectricChargeSuccessBackListener(this));
	}

	private void initViews() {
		tradeStatusView = (TextView) findViewById(ResourceIds.tradeStatus);
		rechargeAmountView = (TextView) findViewById(ResourceIds.rechargeAmount);
		transactionNumberView = (TextView) findViewById(ResourceIds.transactionNumber);
		customerNameView = (TextView) findViewById(ResourceIds.customer_name);
		totalFeeView = (TextView) findViewById(ResourceIds.total_fee);
		totalChargeView = (TextView) findViewById(ResourceIds.total_charge);
		shouldProxyNoView = (TextView) findViewById(ResourceIds.should_proxy_no);
		sonProxyNumberView = (TextView) findViewById(ResourceIds.son_proxy_number);
		payAccountView = (TextView) findViewById(ResourceIds.tv_payaccount);
		payeeNameView = (TextView) findViewById(ResourceIds.tv_payee_name);
		chargeDetailNoView = (TextView) findViewById(ResourceIds.charge_detail_no);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		msgValues = intent.getStringArrayExtra("msgValues");

		// Fields are filled only when extras exist, and in that case the msgValues array must be
		// present too; with no extras, every view keeps its layout default.
		if (bundle != null) {
			rechargeAmountView.setText(bundle.getString("payAmount") + "元");
			transactionNumberView.setText(bundle.getString("feeNo"));

			customerNameView.setText(msgValues[0]);
			totalFeeView.setText(msgValues[2]);
			totalChargeView.setText(msgValues[3]);
			shouldProxyNoView.setText(msgValues[4]);
			sonProxyNumberView.setText(msgValues[5]);
			chargeDetailNoView.setText(msgValues[6]);

			String payAccount = bundle.getString("payAccount");
			if (payAccount != null) {
				// The account number is shown only when present, and it is passed through
				// StringMasker.formatCardNumber before display.
				payAccountView.setText(StringMasker.formatCardNumber(payAccount));
			}

			payeeNameView.setText(bundle.getString("customerName"));
		}
	}

	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);

		backButton.setOnClickListener(new ElectricChargeSuccessBackClickListener(this));
		detailButton.setOnClickListener(new ElectricChargeSuccessInquiryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_success);

		qrCodeHelper = new PreferenceStore(this);

		initTitleBar();
		initViews();
		initButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key-down of BACK clears the stack to the main screen and returns true, so the default
		// finish does not also run; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
