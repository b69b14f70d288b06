/*
 * Sets up the payment query screen. The account spinner is built from every CodeTables.history
 * entry, and the date range defaults to the first day of this month through today. The query
 * button, date buttons, title bar and spinner get listener classes that receive this activity.
 * Those classes can use the package-private fields and formatTwoDigits. Two lists are kept in
 * step, masked for display and raw for use, so a selected position gives the real account number
 * at the same index.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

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
 * 缴费查询
 */
public class FiniteTVFeeInquiryActivity extends BaseActivity {
	SpinnerView payAccountSpinner;
	private ButtonView startTimeButton, endTimeButton, queryButton;
	TextView startTimeText, endTimeText;
	private TitleBar titleBar = null;
	
	/** 付款账号列表 */
	private ArrayList accountNoDisplayList = new ArrayList();
	/**
	 * Raw account numbers, index for index with accountNoDisplayList.
	 */
	ArrayList accountNoList = new ArrayList();
	
	/**
	 * 时间由一位数前加0
	 */
	final String formatTwoDigits(int value){
		// Values from 0 to 9 get a leading zero: 7 gives "07", 12 gives "12".
		return value / 10 == 0 ? "0" + value : String.valueOf(value);
	}
	
	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费查询");
		titleBar.setOnTitleBarClickListener( new InquiryBackListener(this) );
	}
	
	private void initPayAccountSpinner() {
		payAccountSpinner=(SpinnerView) findViewById(ResourceIds.payAccount);
		// Unlike the confirmation page, there is no signFlag filter here, so every history entry
		// is listed.
		int size=CodeTables.history.size();
		for(int i=0;i<size;i++){
			accountNoDisplayList.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
			accountNoList.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
		}
		
		payAccountSpinner.setHint("选择账户");
		// Data is set even when the list is empty, leaving only the hint visible.
		payAccountSpinner.setData(accountNoDisplayList);
		// Preselects the first history entry when there is one.
		if (!accountNoDisplayList.isEmpty()) {
			payAccountSpinner.setText((String) accountNoDisplayList.get(0));
		}
		
		payAccountSpinner.setOnSpinnerItemClickListener(new InquiryAccountSelectListener(this));
	}
	
	private void initQueryButton(){
		queryButton = (ButtonView)findViewById(ResourceIds.btn_query);
		queryButton.setOnClickListener(new InquiryQueryClickListener(this));
	}
	
	private void initDateViews(){
		startTimeButton = (ButtonView) findViewById(ResourceIds.time_start);
		endTimeButton = (ButtonView) findViewById(ResourceIds.time_end);
		
		startTimeText = (TextView) findViewById(ResourceIds.start_tv);
		endTimeText = (TextView) findViewById(ResourceIds.end_tv);
		
		// Starting range: first day of the current month up to today, as text from DateUtils.
		startTimeText.setText(DateUtils.getFirstDayOfMonthText());
		endTimeText.setText(DateUtils.getToday());
		
		startTimeButton.setOnClickListener(new StartTimeClickListener(this));
		endTimeButton.setOnClickListener(new EndTimeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_inquiry);
		initTitleBar();
		initQueryButton();
		initPayAccountSpinner();
		initDateViews();
	}
	
}
