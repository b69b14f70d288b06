package com.bridetor.nxybank.app.life.electriccharge;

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
import java.util.List;
import java.util.Map;

/**
 * 电费缴费查询: account and date range (first day of the month to today by default).
 */
public class ElectricChargeInqueryMainActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	private SpinnerView accountSpinner;
	TextView startTimeView;
	TextView endTimeView;
	private List<String> accountNos = new ArrayList<String>();

	/** 7 gives "07", 12 stays "12". */
	final String padZero(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费查询");
		titleBar.setOnTitleBarClickListener(new ElectricChargeInqueryMainCallback(this));
	}

	private void initViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		List<String> labels = new ArrayList<String>();
		for (Map account : CodeTables.history) {
			accountNos.add((String) account.get("accountNo"));
			labels.add(StringMasker.formatCardNumber((String) account.get("accountNo")));
		}
		accountSpinner.setHint("选择账户");
		accountSpinner.setData(labels);
		if (!labels.isEmpty()) {
			accountSpinner.setText(labels.get(0));
		}
		startTimeView = (TextView) findViewById(ResourceIds.start_tv);
		endTimeView = (TextView) findViewById(ResourceIds.end_tv);
		startTimeView.setText(DateUtils.getFirstDayOfMonthText());
		endTimeView.setText(DateUtils.getToday());
		((ButtonView) findViewById(ResourceIds.time_start)).setOnClickListener(this);
		((ButtonView) findViewById(ResourceIds.time_end)).setOnClickListener(this);
		((ButtonView) findViewById(ResourceIds.btn_query)).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Calendar today = Calendar.getInstance();
		if (view.getId() == ResourceIds.time_start) {
			new DatePickerDialog(this, new ElectricChargeInqueryMainStartDateListener(this),
					today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
		} else if (view.getId() == ResourceIds.time_end) {
			new DatePickerDialog(this, new ElectricChargeInqueryMainEndDateListener(this),
					today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
		} else if (view.getId() == ResourceIds.btn_query) {
			String beginDate = DateUtils.stripDateUnits(startTimeView.getText().toString());
			String endDate = DateUtils.stripDateUnits(endTimeView.getText().toString());
			if (Integer.parseInt(beginDate) > Integer.parseInt(endDate)) {
				ToastUtils.showAltToast(this, "查询开始时间不能大于结束时间！");
			} else if (accountNos.isEmpty()) {
				ToastUtils.showShortToast(this, "请选择付款账户！");
			} else {
				int index = Math.max(accountSpinner.getSeletedItem(), 0);
				Bundle bundle = new Bundle();
				bundle.putString("payAccount", accountNos.get(index));
				bundle.putString("beginDate", beginDate);
				bundle.putString("endDate", endDate);
				ActivityRouter.startActivityWithBundle(this, ElectricChargeRecordListActivity.class, bundle);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_inquery_main);
		initTitleBar();
		initViews();
	}
}
