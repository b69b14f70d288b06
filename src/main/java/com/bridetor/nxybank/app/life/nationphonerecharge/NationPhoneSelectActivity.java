/*
 * Sets up the recharge query screen: onCreate fills the account spinner from CodeTables.history,
 * wires the title bar, shows the default date range and attaches QueryClickListener2 to the query
 * button. Masked account numbers feed the spinner, and raw numbers stay in a parallel list for
 * lookup by position. Unlike NationPhoneRechargeSelectActivity, this screen finds the category
 * spinner but gives it no data. It also shows the default dates only in the text views and does
 * not keep them in fields.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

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

public class NationPhoneSelectActivity extends BaseActivity {

	
	private ButtonView startTimeButton, endTimeButton;
	/** 查询按钮 */
	private ButtonView queryButton = null;
	// 标题
	private TitleBar titleBar = null;

	TextView startTimeText;
	TextView endTimeText;
	
	// 分类
	private SpinnerView categorySpinner;


	private ArrayList maskedAccounts;
	ArrayList rawAccountNos;

	private ArrayList items = new ArrayList();
	int selectedIndex;
	int selectedCount;
	

	SpinnerView accountSpinner;


	/**
	 * Adds a leading zero only for 0 through 9, where dividing by ten gives zero: 5 gives "05",
	 * while 10 stays "10".
	 */
	final String padTwoDigits(int digit){
		return (digit/10)==0? "0"+digit : String.valueOf(digit);
	}


	/**切换标题*/
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值查询");
		titleBar.setOnTitleBarClickListener(new SelectFinishCallback(this) );
	}
	private void initSpinners(){
		accountSpinner = (SpinnerView)findViewById(ResourceIds.payAccount);
		categorySpinner = (SpinnerView)findViewById(ResourceIds.fenLei);
		maskedAccounts = new ArrayList();
		rawAccountNos = new ArrayList();
		// Null account numbers are left out of both lists, so their indexes match.
		for(int i=0; i<CodeTables.history.size();i++){
			if(CodeTables.history.get(i).get("accountNo") != null){
				maskedAccounts.add(StringMasker.formatCardNumber(CodeTables.history.get(i).get("accountNo")));
				rawAccountNos.add(CodeTables.history.get(i).get("accountNo"));
			}
		}
		accountSpinner.setHint("请选择付款账户");//设置hint
		// The first account is preselected only when at least one history entry had an account
		// number; otherwise the hint stays visible.
		if(maskedAccounts.size() > 0){
			accountSpinner.setText(maskedAccounts.get(0).toString());
		}
		accountSpinner.setData(maskedAccounts);
	}
	
	
	
	
	
	/** 初始化日期 */
	private void initDateViews() {
		// 初始化日期
		startTimeButton = (ButtonView) findViewById(ResourceIds.time_start);
		endTimeButton = (ButtonView) findViewById(ResourceIds.time_end);
		startTimeText = (TextView) findViewById(ResourceIds.start_tv);
		endTimeText = (TextView) findViewById(ResourceIds.end_tv);
		
		// The displayed range defaults to the first day of this month through today.
		startTimeText.setText(DateUtils.getFirstDayOfMonthText());
		endTimeText.setText(DateUtils.getToday());
		
		startTimeButton.setOnClickListener(new PhoneSelectStartTimeClickListener(this));
		endTimeButton.setOnClickListener(new PhoneSelectEndTimeClickListener(this));
	}
	
	/** 查询数据 */
	private void initQueryButton() {
		queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(new QueryClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_select);
		initSpinners();
		//切换标题
		initTitleBar();
		//初始日期
		initDateViews();
		//查询数据
		initQueryButton();
	}

}
