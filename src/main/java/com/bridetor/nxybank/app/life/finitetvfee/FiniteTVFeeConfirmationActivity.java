package com.bridetor.nxybank.app.life.finitetvfee;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 信息确认页面
 */
public class FiniteTVFeeConfirmationActivity extends BaseActivity{
	
	private TitleBar titleBar;
	private ButtonView nextButton;
	private TextView customerNameText, currentBalanceText, monthBasicFeeText, 
					nextMonthBasicFeeText, bePaidMoneyText, numberText;
	TextView accountMoneyText;
	private SpinnerView payUseSpinner;
	private String accountNo;
	/**
	 * Holds masked card numbers for display only, filled by initSpinner.
	 */
	private ArrayList accountList = new ArrayList();
	/**
	 * The fields without a modifier are package-private, so other classes in this package can read
	 * them.
	 */
	EditText payAmountEdit = null;
	Intent intent = null;
	
	/** 
	 * 查询账户余额
	 * @param position 所选择的账户下标 
	 */
	final void queryAccount(int position){
		// The number is read from AccountStore only when the store is non-empty. Otherwise
		// no request is sent.
		if(AccountStore.getAccountNos() != null && AccountStore.getAccountNos().size() > 0) {
			// position indexes AccountStore's list, not accountList; a position past its end
			// throws IndexOutOfBoundsException.
			accountNo = AccountStore.getAccountNos().get(position).toString();
		} else {
			return;
		}
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	 	params.add(new BasicNameValuePair("accountNo", accountNo));
	 	
	 	HttpRequestManager request = new HttpRequestManager();
	 	// The reply is handled by BalanceQueryResponseHandler, which receives this activity.
	 	request.send(this, "iosAccountQuery.do", params);
	 	request.setResponseCallback(new BalanceQueryResponseHandler(this));
	}
	
	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认信息");
		titleBar.setOnTitleBarClickListener(new FiniteTVFeeConfirmationCallback(this));
	}
	
	private void initNextButton(){
		nextButton = (ButtonView)findViewById(ResourceIds.btnNext);
		nextButton.setOnClickListener(new ConfirmationNextClickListener(this));
	}
	
	/** 
	 * 初始化信息显示
	 */
	private void initViews(){
		customerNameText = (TextView)findViewById(ResourceIds.customerName);
		currentBalanceText = (TextView)findViewById(ResourceIds.currentBalance);
		monthBasicFeeText = (TextView)findViewById(ResourceIds.monthBasicFee);
		nextMonthBasicFeeText = (TextView)findViewById(ResourceIds.nextMonthBasicFee);
		bePaidMoneyText = (TextView)findViewById(ResourceIds.bePaidMoney);
		numberText = (TextView)findViewById(ResourceIds.number);
		payUseSpinner = (SpinnerView)findViewById(ResourceIds.payUse);
		payAmountEdit = (EditText)findViewById(ResourceIds.payAmount);
		accountMoneyText = (TextView)findViewById(ResourceIds.accountMoney);
		
		intent = getIntent();
		String billInfo=intent.getStringExtra("msgValue");
		// The pipe is escaped because split takes a regex. "Li|X|10|20|30|40" gives 6 parts, and
		// msgs[1] is not shown. split drops trailing empty strings, so "Li|X||" gives only 2
		// parts. The length checks below are what guard each index.
		String[] msgs = billInfo.split("\\|");
		if(msgs != null && msgs.length >= 1)
			customerNameText.setText(msgs[0]);
		// The fee number comes from CodeTables extras rather than from this intent.
		numberText.setText(CodeTables.getExtra("feeNo"));
		if(msgs != null && msgs.length >= 3)
			currentBalanceText.setText(MoneyFormatter.formatCurrency(msgs[2])); //当前电视费用期末余额
		if(msgs != null && msgs.length >= 4)
			nextMonthBasicFeeText.setText(MoneyFormatter.formatCurrency(msgs[3])); //下月基本收视维护费
		if(msgs != null && msgs.length >= 5)
			monthBasicFeeText.setText(MoneyFormatter.formatCurrency(msgs[4])); //本月基本收视维护费
		if(msgs != null && msgs.length >= 6)
			bePaidMoneyText.setText(MoneyFormatter.formatCurrency(msgs[5])); //本期需缴费用合计
		
		//初始化
		CodeTables.count = 0;
	}
	
	/**
	 * 初始化页面账户列表、事件等信息
	 */
	private void initSpinner(){
		
		int size = CodeTables.history.size();
		for(int i = 0 ; i < size; i++){
			// Only entries with signFlag "2" become payer options. An entry without signFlag
			// throws NullPointerException on equals.
			if(((Map) CodeTables.history.get(i)).get("signFlag").equals("2")){
				String account = StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
				accountList.add(account);
			}
		}
		
		payUseSpinner.setHint("请选择付款账号");
		// With no eligible account, the spinner keeps only its hint and gets no data.
		if(accountList != null && accountList.size()>0){
			payUseSpinner.setText((String) accountList.get(0));
			payUseSpinner.setData(accountList);
		}
		// The first balance query runs even when accountList is empty; queryAccount returns early
		// only if AccountStore has no numbers.
		queryAccount(0);
		payUseSpinner.setOnSpinnerItemClickListener(new ConfirmationAccountSelectListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_confirmation);
		CodeTables.count = 0;
		initViews();
		initSpinner();
		initTitleBar();
		initNextButton();
	}
	
}
