/*
 * Query form for data recharge records: the user picks a pay account and a date range, then starts
 * the query. The account spinner lists every card in CodeTables.history, with masked labels shown
 * and raw numbers kept at the same index in accountNumbers, so one spinner position maps to both
 * lists. Dates default to the first day of this month through today. StartDateClickListener,
 * EndDateClickListener and PhoneDataUsageQueryClickListener hold this activity and work on its
 * package-visible views and fields.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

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
import java.util.Map;

/**
 * 流量充值查询页
 */
public class PhoneDataUsageSelectActivity extends BaseActivity {
	/**
	 * 查询按钮
	 */
	private ButtonView queryButton = null;
	/**
	 * 标题
	 */
	private TitleBar titleBar = null;
	
	/**
	 * 卡信息
	 */
	SpinnerView payAccountSpinner;
	private ArrayList accountLabels;   // 显示的卡名
	ArrayList accountNumbers;  // 返回的卡号
	int spinnerIndex;

	/**
	 * 开始时间
	 */
	TextView startTimeView;
	private ButtonView startTimeButton;

	/**
	 * 结束时间
	 */
	TextView endTimeView;
	private ButtonView endTimeButton;
	
	/**
	 * 时间选择
	 */
	int tempIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_phone_select);
		
		initAccountSpinner();         // 支付账号
		initTitleBar();               // 标题
		initDateButtons();            // 日期
		initQueryButton();            // 查询按钮
	}
	
	private void initAccountSpinner() {
		payAccountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		accountLabels = new ArrayList();
		accountNumbers = new ArrayList();
		
		// 卡历史
		for (int i = 0; i < CodeTables.history.size(); i++) {
			// Label and number are appended together, so index i points to the same card in both
			// lists.
			accountLabels.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
			accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
		}
		
		payAccountSpinner.setHint("请选择付款账户");
		// The first card is preselected when there is one.
		if (!accountLabels.isEmpty()) {
			payAccountSpinner.setText(accountLabels.get(0).toString());
		}
		payAccountSpinner.setData(accountLabels);
	}
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("流量充值查询");
		titleBar.setOnTitleBarClickListener(new SelectActivityCloseListener(this));
	}

	private void initDateButtons() {
		startTimeButton = (ButtonView) findViewById(ResourceIds.time_start);
		endTimeButton = (ButtonView) findViewById(ResourceIds.time_end);
		startTimeView = (TextView) findViewById(ResourceIds.start_tv);
		endTimeView = (TextView) findViewById(ResourceIds.end_tv);

		startTimeView.setText(DateUtils.getFirstDayOfMonthText());
		endTimeView.setText(DateUtils.getToday());
		
		startTimeButton.setOnClickListener(new StartDateClickListener(this));
		endTimeButton.setOnClickListener(new EndDateClickListener(this));
	}

	/**
	 * Pads values 0 to 9 with a leading zero: 7 gives "07", while 12 stays "12".
	 */
	final String formatTwoDigits(int i) {
		return (i / 10) == 0 ? ("0" + i) : String.valueOf(i);
	}

	private void initQueryButton() {
		queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(new PhoneDataUsageQueryClickListener(this));
	}
}
