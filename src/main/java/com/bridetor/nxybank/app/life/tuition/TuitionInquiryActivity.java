package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学费缴费查询: payment account and date range (first day of the month to today by default), then
 * TuitionListActivity.
 */
public class TuitionInquiryActivity extends BaseActivity {
	private TitleBar titleBar;
	SpinnerView accountSpinner;
	List<String> accountNumbers = new ArrayList<String>();
	TextView startDateText;
	TextView endDateText;
	String beginDate;
	String endDate;

	/** 7 gives "07", 12 stays "12". */
	final String padTwoDigits(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费查询");
		titleBar.setOnTitleBarClickListener(new InquiryFinishCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tuition_inquiry);
		initTitleBar();

		accountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		List<String> labels = new ArrayList<String>();
		for (Map account : CodeTables.history) {
			accountNumbers.add((String) account.get("accountNo"));
			labels.add(StringMasker.formatCardNumber((String) account.get("accountNo")));
		}
		accountSpinner.setHint("选择账户");
		accountSpinner.setData(labels);
		accountSpinner.setOnSpinnerItemClickListener(new InquiryAccountCallback(this));
		if (!labels.isEmpty()) {
			accountSpinner.setText(labels.get(0));
			CodeTables.count = 0;
		}

		startDateText = (TextView) findViewById(ResourceIds.start_tv);
		endDateText = (TextView) findViewById(ResourceIds.end_tv);
		startDateText.setText(DateUtils.getFirstDayOfMonthText());
		endDateText.setText(DateUtils.getToday());
		beginDate = startDateText.getText().toString();
		endDate = endDateText.getText().toString();
		((ButtonView) findViewById(ResourceIds.time_start)).setOnClickListener(new StartDateClickListener(this));
		((ButtonView) findViewById(ResourceIds.time_end)).setOnClickListener(new TuitionInquiryActivity2(this));
		((ButtonView) findViewById(ResourceIds.btn_query)).setOnClickListener(new InquiryQueryClickListener(this));
	}
}
