/*
 * Collects a paying account and a date range for the recharge query and passes them to
 * QqMoneyRechargeQueryListActivity. buildQueryViews fills the account spinner from
 * CodeTables.history, keeping masked labels and raw account numbers in two lists with matching
 * indexes. It also presets the range to run from the first of the month to today. When the query
 * button is tapped, onClick compares the two dates as integers and, if the start is not after the
 * end, puts the chosen account number and both dates without units into a Bundle. Back goes to the
 * main screen through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class QqMoneyRechargeQueryActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	private SpinnerView accountSpinner;
	private ButtonView startDateButton;
	private ButtonView endDateButton;
	private ButtonView queryButton;
	/**
	 * accountLabels and accountNumbers share indexes: entry i of each comes from
	 * CodeTables.history entry i.
	 */
	private ArrayList accountLabels = new ArrayList();
	private ArrayList accountNumbers = new ArrayList();
	TextView startDateText;
	TextView endDateText;
	/**
	 * Set to the first account's number in buildQueryViews; onClick takes the account from the
	 * spinner's selected index, not from this field.
	 */
	private String selectedAccount;

	// 处理时间小于10的情况出现的时候
	final String formatTwoDigits(int time) {
		// Integer division gives 0 for 0 through 9, so 7 becomes 07 and 12 stays 12; two-digit
		// months and days keep the date texts comparable as numbers.
		if ((time / 10) == 0) {
			return "0" + time;
		} else {
			return String.valueOf(time);
		}
	}

	private void buildTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("游戏及Q币充值查询");
		titleBar.setOnTitleBarClickListener(new QueryCancelCallback(this));
	}

	private void buildQueryViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		accountLabels.clear();
		for (int i = 0; i < CodeTables.history.size(); i++) {
			accountLabels.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i))
					.get("accountNo")));
			accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
		}
		// The first account is the default when there is one.
		if (!accountLabels.isEmpty()) {
			accountSpinner.setText(accountLabels.get(0).toString());
			selectedAccount = accountNumbers.get(0).toString();
		}

		accountSpinner.setData(accountLabels);
		accountSpinner.setOnSpinnerItemClickListener(new QueryAccountSelectListener(this));

		startDateButton = (ButtonView) findViewById(ResourceIds.time_start);
		endDateButton = (ButtonView) findViewById(ResourceIds.time_end);
		startDateButton.setOnClickListener(this);
		endDateButton.setOnClickListener(this);
		startDateText = (TextView) findViewById(ResourceIds.start_tv);
		endDateText = (TextView) findViewById(ResourceIds.end_tv);
		// The range defaults to the first day of the current month through today.
		startDateText.setText(DateUtils.getFirstDayOfMonthText());
		endDateText.setText(DateUtils.getToday());

		queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.time_start) {

			Calendar today = Calendar.getInstance();
			// Both pickers open on today's date; the start and end pickers differ only in their
			// listener.
			DatePickerDialog dialog = new DatePickerDialog(QqMoneyRechargeQueryActivity.this,
					new ConfirmDateSetListener(this), // 绑定监听器
					today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
			dialog.show();

		} else if (id == ResourceIds.time_end) {

			Calendar today = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(QqMoneyRechargeQueryActivity.this,
					new ValidDateSetListener(this), // 绑定监听器
					today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
			dialog.show();

		} else if (id == ResourceIds.btn_query) {

			// Removing 年, 月 and 日 turns text of the form YYYY年MM月DD日 into the integer YYYYMMDD, so
			// the comparison orders dates correctly only while month and day are zero-padded.
			int start = Integer.parseInt(startDateText.getText().toString().replace("年", "").replace("月", "")
					.replace("日", ""));
			Logger.info("qgy", "start:" + DateUtils.stripDateUnits(startDateText.getText().toString()));
			int end = Integer.parseInt(endDateText.getText().toString().replace("年", "").replace("月", "")
					.replace("日", ""));
			if (start > end) {
				ToastUtils.showAltToast(this, "查询开始时间不能大于结束时间！");
			} else {
				Bundle bundle = new Bundle();
				// -1 means nothing has been picked from the spinner, so the first account, the one
				// preset in buildQueryViews, is used.
				int index = accountSpinner.getSeletedItem();
				if (index == -1)
					index = 0;
				bundle.putString("payAccount", accountNumbers.get(index).toString());
				// The list screen gets the dates from DateUtils.stripDateUnits, not the parsed
				// integers.
				bundle.putString("beginDate", DateUtils.stripDateUnits(startDateText.getText().toString()));
				bundle.putString("endDate", DateUtils.stripDateUnits(endDateText.getText().toString()));
				ActivityRouter.startActivityWithBundle(this, QqMoneyRechargeQueryListActivity.class, bundle);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_recharge_query);
		buildTitleBar();
		buildQueryViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on its down action and sent to ActivityRouter.clearToMain; other keys
		// get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
