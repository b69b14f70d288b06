/*
 * Collects the search terms for movie ticket orders: a pay account chosen from a spinner, a start
 * date and an end date, plus an inquiry button. The account choices come either from the accountNo
 * extra, which fixes a single disabled choice, or from the records in CodeTables.history. Spinner
 * entries show masked card numbers, while accountNos holds the raw numbers. Date picking and
 * submitting are handled by listener classes that are given this activity.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderInquiryActivity extends BaseActivity {

	private TitleBar titleBar;
	Spinner accountSpinner;
	List accountList = new ArrayList();
	ArrayList accountNos = new ArrayList();
	int startDateOffset, endDateOffset;
	private ButtonView startDateButton, endDateButton, inquiryButton;
	TextView startDateView, endDateView;

	/**
	 * Pads values 0 to 9 with a leading zero, since digits / 10 is then 0. For example, 7 gives
	 * "07" and 12 gives "12".
	 */
	final String padTwoDigits(int digits) {
		if (digits / 10 == 0) {
			return "0" + digits;
		} else {
			return String.valueOf(digits);
		}
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("电影票订单查询");
		titleBar.setOnTitleBarClickListener(new OrderInquiryConfirmListener(
				this));
	}

	private void initAccountSpinner() {
		accountSpinner = (Spinner) findViewById(ResourceIds.spinner_account);
		ArrayList spinnerData = new ArrayList();
		// With no preset account, choices come from CodeTables.history. accountNos and
		// spinnerData both get only the records with an account number, so they share indexes.
		if (getIntent().getStringExtra("accountNo") == null) {
			for (int i = 0; i < CodeTables.history.size(); i++) {
				// A history record without accountNo is left out of both lists.
				if (((Map) CodeTables.history.get(i)).get("accountNo") != null) {
					spinnerData
							.add(StringMasker
									.formatCardNumber((String) ((Map) CodeTables.history
											.get(i)).get("accountNo")));
					accountNos.add(((Map) CodeTables.history.get(i)).get("accountNo"));
				}
			}
		} else {
			// a preset account cannot be changed
			accountSpinner.setEnabled(false);
			if (getIntent().getStringExtra("accountNo") != null) {
				spinnerData
						.add(StringMasker.formatCardNumber(getIntent()
								.getStringExtra("accountNo")));
			}
			accountNos.add(getIntent().getStringExtra("accountNo"));
		}
		SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this,
				spinnerData);
		adapter.setRightDrawable(DrawableRes.spinner_icon);
		adapter.setSelected(true);
		adapter.setGravity(Gravity.CENTER);

		// The adapter shows only spinnerData. accountNos supplies the raw number for a selected
		// position.
		accountSpinner.setAdapter(adapter);
	}

	private void initDateViews() {
		startDateButton = (ButtonView) findViewById(ResourceIds.time_start);
		endDateButton = (ButtonView) findViewById(ResourceIds.time_end);
		startDateView = (TextView) findViewById(ResourceIds.start_tv);
		endDateView = (TextView) findViewById(ResourceIds.end_tv);
		// The start date defaults to the first day of the current month and the end date to today,
		// both as text from DateUtils.
		startDateView.setText(DateUtils.getFirstDayOfMonthText());
		endDateView.setText(DateUtils.getToday());
		startDateButton
				.setOnClickListener(new OrderInquiryStartDialog(
						this));
		endDateButton
				.setOnClickListener(new OrderInquiryEndDialog(
						this));
	}

	private void initInquiryButton() {
		inquiryButton = (ButtonView) findViewById(ResourceIds.inquiry);
		inquiryButton.setOnClickListener(new OrderInquirySubmitClick(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_order_inquiry);
		initTitleBar();
		initAccountSpinner();
		initDateViews();
		initInquiryButton();

	}

}
