/*
 * Fills a read-only payment record detail page from string extras on the launching intent. All the
 * work happens in initViews, after the layout is set. It shows the amount, feeNo, the masked
 * account, the flow number, the submit time and a label for the order state, and writes nothing
 * back.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费记录详情
 * 
 */
public class MobilePaymentInquiryDetailActivity extends BaseActivity {
	private TitleBar titleBar = null;

	private TextView payAmountText;
	private TextView paymentNumberText;
	private TextView demominationText;
	private TextView paymentAccountText;
	private TextView serialNumberText;
	private TextView paymentTimeText;
	private TextView transactionStatusText;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录详情");
		titleBar.setOnTitleBarClickListener(new DetailCloseCallback(this));
	}

	private void initViews() {
		payAmountText = (TextView) findViewById(ResourceIds.payAmountMoney);
		paymentNumberText = (TextView) findViewById(ResourceIds.paymentNumber);
		demominationText = (TextView) findViewById(ResourceIds.demomination);
		paymentAccountText = (TextView) findViewById(ResourceIds.paymentAccount);
		serialNumberText = (TextView) findViewById(ResourceIds.serialNumber);
		paymentTimeText = (TextView) findViewById(ResourceIds.paymentTime);
		transactionStatusText = (TextView) findViewById(ResourceIds.transactionStatus);

		// Every value comes from the intent extras; a missing amount only shows as text, but
		// orderSubmitTime and orderState must be present. The time line is the formatted date plus
		// characters 8–9 and 10–11 of the raw submit time joined by a colon. The raw value must
		// therefore be at least 12 characters long, or substring throws.
		Intent intent = getIntent();

		// 支付金额
		payAmountText.setText(intent.getStringExtra("amount") + "元");
		// 缴费号码
		paymentNumberText.setText(intent.getStringExtra("feeNo"));
		// 充值面额
		demominationText.setText(intent.getStringExtra("amount"));
		// 缴费时间
		paymentTimeText.setText(DateUtils.formatDate(intent.getStringExtra(
				"orderSubmitTime"))
				+ " "
				+ (intent.getStringExtra("orderSubmitTime")).substring(8, 10)
				+ ":"
				+ (intent.getStringExtra("orderSubmitTime")).substring(10, 12));

		// accountNo is masked with StringMasker.formatCardNumber only when the extra is present;
		// otherwise the account row keeps the layout's own text.
		if (intent.getStringExtra("accountNo") != null) {
			paymentAccountText.setText(StringMasker
					.formatCardNumber(intent.getStringExtra("accountNo")
							.toString()));
		}

		serialNumberText.setText(intent.getStringExtra("orderFlowNo"));

		// State codes map to fixed labels, and a code not listed leaves the status text as the
		// layout set it. A missing orderState throws on equals.
		if (intent.getStringExtra("orderState").equals("10")) {
			transactionStatusText.setText("处理中");
		} else if (intent.getStringExtra("orderState").equals("20")) {
			transactionStatusText.setText("交易成功");
		} else if (intent.getStringExtra("orderState").equals("30")) {
			transactionStatusText.setText("交易失败");
		} else if (intent.getStringExtra("orderState").equals("99")) {
			transactionStatusText.setText("交易可疑");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initTitleBar and initViews, because both look up views in it.
		setContentView(Layout.activity_mobile_payment_inquiry_detail);
		initTitleBar();
		initViews();
	}
}
