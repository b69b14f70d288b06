package com.bridetor.nxybank.app.life.tuition;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费记录详情: the iosFeeChargeDetail.do reply as FeeDetailCallback passes it.
 */
public class TuitionInquiryDetailActivity extends BaseActivity {
	private TitleBar titleBar;

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tuition_inquiry_detail);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录详情");
		titleBar.setOnTitleBarClickListener(new TuitionDetailCallback(this));

		Intent intent = getIntent();
		setText(ResourceIds.pay_amount, MoneyFormatter.formatCurrency(intent.getStringExtra("amount")));
		setText(ResourceIds.studentNumber, intent.getStringExtra("feeNo"));
		setText(ResourceIds.transaction_time, DateUtils.formatDateTime(intent.getStringExtra("orderSubmitTime")));
		setText(ResourceIds.out_account, StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
		setText(ResourceIds.transaction_number, intent.getStringExtra("orderFlowNo"));
		setText(ResourceIds.transaction_status, CodeTables.getOrderStatusName(intent.getStringExtra("orderState")));
	}
}
