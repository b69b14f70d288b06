/*
 * Shows the details of one payment record, all read from string extras of the launching intent.
 * These are the amount, fee number, submit date and time, masked account number, fee code, flow
 * number and order state, which is turned into status text. The title bar's close action goes to
 * PaymentDetailCloseCallback.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费记录详情
 */
public class FiniteTVFeePaymentDetailActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView payAmountText, studentIdText, tradeTimeText, paymentAccountText, tradeNumberText, flowNumberText, statusText;
	private Intent intent = null;

	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录详情");
		titleBar.setOnTitleBarClickListener(new PaymentDetailCloseCallback(this));
	}
	
	private void initViews(){
		intent = getIntent();
		payAmountText = (TextView)findViewById(ResourceIds.payAmountMoney);
		studentIdText = (TextView)findViewById(ResourceIds.studentID);
		tradeTimeText = (TextView)findViewById(ResourceIds.tradeTime);
		paymentAccountText = (TextView)findViewById(ResourceIds.paymentAccount);
		tradeNumberText = (TextView)findViewById(ResourceIds.tradeNumber);
		flowNumberText = (TextView)findViewById(ResourceIds.flowNumber);
		statusText = (TextView)findViewById(ResourceIds.transactionStatus);
		
		// Only amount and accountNo are null-checked before formatting; the other extras are
		// passed on as they come.
		if(intent.getStringExtra("amount") != null)
			payAmountText.setText(MoneyFormatter.formatCurrency(intent.getStringExtra("amount")));
		studentIdText.setText(intent.getStringExtra("feeNo"));
		// The same orderSubmitTime string gives both parts, joined by a space: the date from
		// formatDate, then the time from formatTime.
		tradeTimeText.setText(DateUtils.formatDate(intent.getStringExtra("orderSubmitTime")) + " " + DateUtils.formatTime(intent.getStringExtra("orderSubmitTime")));
		if(intent.getStringExtra("accountNo") != null)
			paymentAccountText.setText(StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
		tradeNumberText.setText(intent.getStringExtra("feeCode"));
		// An orderState outside the four listed codes leaves statusText as the layout set it,
		// whereas the list adapter clears it. A missing orderState throws NullPointerException on
		// the first equals.
		flowNumberText.setText(intent.getStringExtra("orderFlowNo"));
		//缴费状态，10-处理中；20-交易成功；30-交易失败；99-交易可疑。
		if(intent.getStringExtra("orderState").equals("10"))
			statusText.setText("处理中");
		else if(intent.getStringExtra("orderState").equals("20"))
			statusText.setText("交易成功");
		else if(intent.getStringExtra("orderState").equals("30"))
			statusText.setText("交易失败");
		else if(intent.getStringExtra("orderState").equals("99"))
			statusText.setText("交易可疑");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_payment_detail);
		
		// Both init methods need setContentView to have run first, since they look up views in the
		// layout.
		initTitleBar();
		initViews();
		
	}

}
