/*
 * Query form for payment records. The user picks an account from the saved history and a start and
 * end date. On query, the form checks that start is not after end and starts
 * MobilePaymentInquiryListActivity with payAccount, beginDate and endDate. accountLabels and
 * accountNos are parallel lists filled in the same loop, so a spinner index gives the raw account
 * number at the same position. The date buttons open pickers whose listeners get this activity,
 * and the query reads back the package-visible startDateText and endDateText.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class MobilePaymentInquiryMainActivity extends BaseActivity implements
		View.OnClickListener {
	private TitleBar titleBar;
	private SpinnerView accountSpinner;
	private ButtonView startDateButton;
	private ButtonView endDateButton;
	TextView startDateText;
	TextView endDateText;
	private ButtonView queryButton;
	private ArrayList accountLabels;
	private ArrayList accountNos;
	/**
	 * Pads with a leading zero when arg / 10 is 0. For example, 7 gives "07" and 12 stays "12"; -5
	 * also has quotient 0 and becomes "0-5".
	 */
	final String padTwoDigits(int arg) {
		StringBuffer sb = new StringBuffer();
		int mod = arg / 10;
		if (mod == 0)
			sb.append("0").append(arg);
		else
			sb.append(arg);
		return sb.toString();
	}
	private ArrayList placeholderList = new ArrayList();

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值查询");
		titleBar.setOnTitleBarClickListener(new MainCloseCallback(this));
	}

	private void initViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);

		// Labels hold masked card numbers for display, while accountNos keeps the raw numbers that
		// are sent onward.
		accountLabels = new ArrayList();
		accountNos = new ArrayList();
		// Labels and accountNos both skip history entries without an accountNo.
		for (int i = 0; i < CodeTables.history.size(); i++) {
			if ((((Map) CodeTables.history.get(i)).get("accountNo")) != null) {
				accountLabels.add(StringMasker
						.formatCardNumber(((String) ((Map) CodeTables.history
								.get(i)).get("accountNo"))));
				accountNos.add(((String) ((Map) CodeTables.history.get(i))
						.get("accountNo")));
			}
		}
		// Preselects the first account when there is one.
		if (!accountLabels.isEmpty()) {
			accountSpinner.setText(accountLabels.get(0).toString());
		}
		accountSpinner.setData(accountLabels);
		startDateButton = (ButtonView) findViewById(ResourceIds.time_start);
		endDateButton = (ButtonView) findViewById(ResourceIds.time_end);
		startDateButton.setOnClickListener(this);
		endDateButton.setOnClickListener(this);
		startDateText = (TextView) findViewById(ResourceIds.start_tv);
		endDateText = (TextView) findViewById(ResourceIds.end_tv);
		// The form opens with the range set from the first day of the current month to today, both
		// as text from DateUtils.
		startDateText.setText(DateUtils.getFirstDayOfMonthText());
		endDateText.setText(DateUtils.getToday());
		queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == ResourceIds.time_start) {
			// Both pickers open on today's date whatever the text fields show. The picked date
			// goes to StartDatePickListener or EndDatePickListener.
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dq = new DatePickerDialog(this,
					new StartDatePickListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dq.show();
		} else if (viewId == ResourceIds.time_end) {
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dq = new DatePickerDialog(this,
					new EndDatePickListener(this), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dq.show();
		} else if (viewId == ResourceIds.btn_query) {
			// The dates are compared as integers after removing 年, 月 and 日. This orders them
			// correctly when both texts use the same zero-padded year, month, day layout, since
			// the digits then read as one number. Equal dates pass the check.
			int beginDate = Integer.parseInt(startDateText.getText()
					.toString().replace("年", "").replace("月", "")
					.replace("日", ""));
			int endDate = Integer.parseInt(endDateText.getText().toString()
					.replace("年", "").replace("月", "").replace("日", ""));
			if (beginDate > endDate) {
				ToastUtils.showAltToast(this, "查询开始时间不能大于结束时间！");
			} else {
				Bundle b = new Bundle();
				// An unselected spinner reports -1, which falls back to index 0, the account
				// preselected at start.
				int i = accountSpinner.getSeletedItem();
				if (i == -1) {
					i = 0;
				}
				b.putString("payAccount", accountNos.get(i).toString());
				// The dates go on as text with the units removed by DateUtils.stripDateUnits; the
				// list page appends the time of day to them.
				b.putString("beginDate",
						DateUtils.stripDateUnits(startDateText.getText()
								.toString()));
				b.putString("endDate",
						DateUtils.stripDateUnits(endDateText.getText()
								.toString()));
				ActivityRouter.startActivityWithBundle(this,
						MobilePaymentInquiryListActivity.class, b);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because initTitleBar and initViews both find views in it.
		setContentView(Layout.activity_mobile_payment_inquiry_main);
		initTitleBar();
		initViews();
	}
}
