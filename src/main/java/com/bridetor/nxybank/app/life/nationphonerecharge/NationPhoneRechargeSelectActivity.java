/*
 * Sets up a payment query screen: onCreate inflates the layout, fills the account and category
 * spinners, wires the title bar, seeds the date range and attaches the query button. Account
 * numbers come from CodeTables.history. Masked forms feed the spinner, and raw forms are kept in a
 * parallel list for lookup by position. The package-visible fields, such as the date strings, the
 * raw account list and the spinners, are left for the listener classes built here, each of which
 * receives this activity.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.AppConfig;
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

public class NationPhoneRechargeSelectActivity extends BaseActivity {

	
	private ButtonView startTimeButton, endTimeButton;
	/** 查询按钮 */
	private ButtonView queryButton = null;
	// 标题
	private TitleBar titleBar = null;

	TextView startTimeText;
	TextView endTimeText;

	String startDate;
	String endDate;
	private ArrayList maskedAccounts;
	ArrayList rawAccountNos;

		private ArrayList items = new ArrayList();
	int selectedIndex;
	int selectedCount;
	private ArrayList categories;

	SpinnerView accountSpinner;
	SpinnerView categorySpinner;

	/**
	 * Pads a single digit with a leading zero, since integer division by ten gives zero for 0
	 * through 9: 7 becomes "07", while 12 stays "12".
	 */
	final String padTwoDigits(int digit){
		return (digit/10)==0? "0"+digit : String.valueOf(digit);
	}


	/**切换标题*/
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费查询");
		titleBar.setOnTitleBarClickListener(new FinishCallback(this) );
	}
	private void initSpinners(){
		accountSpinner = (SpinnerView)findViewById(ResourceIds.payAccount);
		categorySpinner = (SpinnerView)findViewById(ResourceIds.fenLei);
		maskedAccounts = new ArrayList();
		rawAccountNos = new ArrayList();
		// Both lists skip entries without an accountNo, so the two lists share indexes.
		for(int i=0; i<CodeTables.history.size();i++){
			if(CodeTables.history.get(i).get("accountNo") != null){
				maskedAccounts.add(StringMasker.formatCardNumber(CodeTables.history.get(i).get("accountNo")));
				rawAccountNos.add(CodeTables.history.get(i).get("accountNo"));
			}
		}
		accountSpinner.setHint("请选择付款账户");//设置hint
		if(maskedAccounts != null && maskedAccounts.size() > 0){
			// Preselects the first masked account so the spinner shows a value before the user
			// opens it; with no usable history entry the hint set above stays visible.
			accountSpinner.setText(maskedAccounts.get(0).toString());
		}
		accountSpinner.setData(maskedAccounts);
		
		
		//分类下拉选框显示
		categories=new ArrayList();
		// One specific app id shows only the first two categories; any other id shows all five.
		if("112090000".equals(AppConfig.getAppId())){
			categories.add("移动缴费");
			categories.add("联通缴费");
		}else{
			categories.add("移动缴费");
			categories.add("联通缴费");
			categories.add("有线电视费");
			categories.add("电费");
			categories.add("学费");
		}
		
		
		categorySpinner.setData(categories);
		
	}
	
	
	/** 初始化日期 */
	private void initDateViews() {
		// 初始化日期
		startTimeButton = (ButtonView) findViewById(ResourceIds.time_start);
		endTimeButton = (ButtonView) findViewById(ResourceIds.time_end);
		startTimeText = (TextView) findViewById(ResourceIds.start_tv);
		endTimeText = (TextView) findViewById(ResourceIds.end_tv);
		
		// The range defaults to the first day of the current month through today; the fields hold
		// these values for the date and query listeners, while the text views only display them.
		startDate = DateUtils.getFirstDayOfMonthText();
		endDate = DateUtils.getToday();
		 
		startTimeText.setText(DateUtils.getFirstDayOfMonthText());
		endTimeText.setText(DateUtils.getToday());
		
		startTimeButton.setOnClickListener(new SelectStartTimeClickListener(this));
		endTimeButton.setOnClickListener(new SelectEndTimeClickListener(this));
	}
	/**查询数据*/
	private void initQueryButton() {
		queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(new QueryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_select);

		initSpinners();
		//切换标题
		initTitleBar();
		//初始日期
		initDateViews();
		//查询数据
		initQueryButton();
	}

}
