/*
 * Screen for looking up a payee's bank by bank name, province and city, with a tab bar that
 * switches between fuzzy and exact query modes. onCreate sets the tab bar first, then fills the
 * bank and province spinners from string-array resources, then attaches the inquiry button. The
 * city spinner gets no data here; its clicks go to CityQueryListener. Most fields are
 * package-visible so that the listener classes constructed with this activity can reach them.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TabBar;

import java.util.ArrayList;

@SuppressLint("Registered")
public class PayeeBankInqueryActivity extends BaseActivity {
	
	private TabBar tabBar;
	/**
	 * The spinners and their rows are shared with the listeners, which read the selections and
	 * show or hide rows by mode.
	 */
	SpinnerView bankNameSpinner, provinceSpinner, citySpinner;	
	TextView payeeListNameView;
	EditText markEdit;
	private ButtonView inquiryButton, rightBarButton;
	TableRow bankNameRow, provinceRow, cityRow;
	private ArrayList bankNames = new ArrayList(); // 所有银行名称
	private ArrayList provinceNames = new ArrayList(); // 所有省份名称
	ArrayList cityNames = new ArrayList();
	ArrayList unusedNames = new ArrayList();
	ArrayList filterList = new ArrayList();
	ArrayList resultList = new ArrayList();
	/**
	 * Index of the active tab, starting at 0 for the fuzzy query tab.
	 */
	int selectedTab = 0;

	private void initTabBar() {
		tabBar = (TabBar) this.findViewById(ResourceIds.inquery_tab);
		// The first title is tab 0 (fuzzy query) and the second is tab 1 (exact query);
		// BankModeChangeListener receives the switches.
		tabBar.setTabTitles("模糊查询",
		          "精确查询");		 
		tabBar.setOnTabBarClickLisener(new BankModeChangeListener(this));
	}
	
	private void initSpinners() {
		bankNameRow = (TableRow) this.findViewById(ResourceIds.row_payeeBankName);
		provinceRow = (TableRow) this.findViewById(ResourceIds.row_payeeProvince);
		cityRow = (TableRow) this.findViewById(ResourceIds.row_payeeCity);
		bankNameSpinner = (SpinnerView) this.findViewById(ResourceIds.payeeBankName);		
		bankNameSpinner.setHint("请选择银行");
		// Copies the resource array into the list in order, so spinner positions match resource
		// indexes.
		for(String string : getResources().getStringArray(IdRes.bankName)) {
			bankNames.add(string);
		}
		bankNameSpinner.setData(bankNames);
		provinceSpinner = (SpinnerView) this.findViewById(ResourceIds.payeeProvince);
		provinceSpinner.setHint("请选择省份");
		for(String string : getResources().getStringArray(IdRes.provinceName)) {
			provinceNames.add(string);
		}
		provinceSpinner.setData(provinceNames);
		citySpinner = (SpinnerView) this.findViewById(ResourceIds.payeeCity);
		citySpinner.setHint("请选择城市");
		// Unlike the bank and province spinners, the city spinner is not filled here; its options
		// depend on the click handling in CityQueryListener.
		citySpinner.setHandedPopup(true);
		citySpinner.setOnSpinnerClickListener(new CityQueryListener(this)); 
		rightBarButton = (ButtonView) this.findViewById(ResourceIds.inqueryRightBar);
		rightBarButton.setOnClickListener(new InqueryRightBarClickListener(this));				
		payeeListNameView = (TextView) this.findViewById(ResourceIds.payeeListName);
		markEdit = (EditText) this.findViewById(ResourceIds.payeeMark);
	}
	
	private void initInquiryButton() {
		inquiryButton = (ButtonView) this.findViewById(ResourceIds.payeeInquiry);
		inquiryButton.setOnClickListener(new BankQueryClickListener(this)); 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the init methods run, because they look views up by
		// id.
		this.setContentView(Layout.payee_bank_inquery);
		initTabBar();
		initSpinners();
		initInquiryButton();
	}
			
}
