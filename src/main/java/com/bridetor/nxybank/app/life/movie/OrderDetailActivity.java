/*
 * Shows one movie ticket order from intent extras: amount, order id, movie, ticket count, masked
 * pay account, submit time and state. The state text comes from CodeTables by orderState. The
 * exception is state "03", which instead shows the refund result taken from the state extra. The
 * title bar and OK button hand clicks to listener classes that are given this activity.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class OrderDetailActivity extends BaseActivity {

	private TitleBar titleBar;
	private ButtonView okButton;

	private TextView orderAmountView, orderIdView, movieNameView,
			orderCountView, payAccountView, submitTimeView, tradeStateView;

	// "yyyyMMddHHmm..." -> "yyyy-MM-dd HH:mm"
	private String formatOrderTime(String orderTime) {
		// Null gives an empty string. Any other input needs at least 12 characters, taken in
		// slices of 4, 2, 2, 2 and 2.
		String timeStr = "";
		if (orderTime != null) {
			timeStr = orderTime.substring(0, 4) + "-"
					+ orderTime.substring(4, 6) + "-"
					+ orderTime.substring(6, 8) + " "
					+ orderTime.substring(8, 10) + ":"
					+ orderTime.substring(10, 12);
		}

		return timeStr;
	}

	private String getRefundStatus(String stateCode) {
		String state = "";
		// Only "01" means the refund succeeded, and any other code reads as still processing. A
		// null code throws, because equals is called on it.
		if (stateCode.equals("01")) {
			state = "退款成功";
		} else {
			state = "退款处理中";
		}
		return state;
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("订单详情");
		titleBar.setOnTitleBarClickListener(new OrderDetailConfirmListener(
				this));
	}

	private void initViews() {
		orderAmountView = (TextView) findViewById(ResourceIds.orderAmount);
		orderIdView = (TextView) findViewById(ResourceIds.orderId);
		movieNameView = (TextView) findViewById(ResourceIds.movieName);
		orderCountView = (TextView) findViewById(ResourceIds.orderCount);
		payAccountView = (TextView) findViewById(ResourceIds.payAccount);
		submitTimeView = (TextView) findViewById(ResourceIds.submitTime);
		tradeStateView = (TextView) findViewById(ResourceIds.tradeState);

		Intent intent = getIntent();
		// The unitPrice extra, formatted as money, is shown in the amount view.
		orderAmountView.setText(MoneyFormatter.formatCurrency(intent
				.getStringExtra("unitPrice")));
		orderIdView.setText(intent.getStringExtra("orderId"));
		movieNameView.setText(intent.getStringExtra("movieName"));
		// The count extra gets the ticket suffix. A missing extra shows as "null" followed by the
		// suffix.
		orderCountView.setText(intent.getStringExtra("count") + "张");
		// Without a payAccount extra, the view keeps its layout text.
		if (intent.getStringExtra("payAccount") != null) {
			payAccountView.setText(StringMasker.formatCardNumber(intent
					.getStringExtra("payAccount")));
		}
		submitTimeView.setText(formatOrderTime(intent
				.getStringExtra("orderSubmitTime")));
		// The orderState extra must be present, since equals is called on it below.
		String state = CodeTables.getRefundStatusName(intent.getStringExtra("orderState"));
		// state "03" shows the refund progress instead
		if (intent.getStringExtra("orderState").equals("03")) {
			state = getRefundStatus(intent.getStringExtra("state"));
		}
		tradeStateView.setText(state);
	}

	private void initOkButton() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new OrderDetailRetryClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_order_detail);
		initTitleBar();
		initViews();
		initOkButton();
	}

}
