/*
 * Read-only screen that shows one phone-recharge record. Every value comes from the extras of the
 * launching intent. On creation it first builds a title bar whose back action closes the screen,
 * then formats and shows the amount, phone number, time, paying account, limit, serial number,
 * carrier and order state.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class NationPhoneRechargeDetailActivity extends BaseActivity {

	private TitleBar titleBar; 
	private TextView amountText;
	private TextView numberText;
	private TextView timeText;
	private TextView accountText;
	private TextView serialText;
	private TextView limitText;
	private TextView companyText;
	private TextView stateText;

	public NationPhoneRechargeDetailActivity() {
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值记录");
		titleBar.setOnTitleBarClickListener(new DetailFinishCallback(this));
	}

	/**
	 * Each string extra is read straight from the intent. The phone and orderSubmitTime extras
	 * must be present and long enough for their substrings, or this method throws.
	 */
	private void showDetails() {
		Intent oldintent = this.getIntent();

		amountText = (TextView) findViewById(ResourceIds.payAmountMoney);
		numberText = (TextView) findViewById(ResourceIds.paymentNumber);
		timeText = (TextView) findViewById(ResourceIds.paymentTime);
		accountText = (TextView) findViewById(ResourceIds.paymentAccount);
		limitText = (TextView) findViewById(ResourceIds.tv_limit);
		serialText = (TextView) findViewById(ResourceIds.serialNumber);
		companyText = (TextView) findViewById(ResourceIds.tv_yys);
		stateText = (TextView) findViewById(ResourceIds.tv_state);

		amountText.setText(oldintent.getStringExtra("price")+"元");
		// Splits the number 3-4-rest, so "12345678901" is shown as "123 4567 8901". The number
		// needs at least 7 characters.
		numberText.setText(oldintent.getStringExtra("phone").substring(0, 3)
				+ " "
				+ oldintent.getStringExtra("phone").substring(3, 7)
				+ " " + oldintent.getStringExtra("phone").substring(7));
		// The date part is formatted by DateUtils. Characters 8–9 are then shown as hours and
		// 10–11 as minutes, so the value needs at least 12 characters.
		timeText.setText(DateUtils.formatDate(oldintent.getStringExtra("orderSubmitTime"))+" "+oldintent.getStringExtra("orderSubmitTime").substring(8, 10)+":"+oldintent.getStringExtra("orderSubmitTime").substring(10, 12));
		// payAccount is optional. Without it, the account view keeps its layout text. With it, the
		// number is shown through the card-number formatter.
		if (oldintent.getStringExtra("payAccount") != null)
			accountText.setText(StringMasker.formatCardNumber(oldintent
					.getStringExtra("payAccount")));
		limitText.setText(oldintent.getStringExtra("limit")+"元");
		serialText.setText(oldintent.getStringExtra("orderFlowNo"));
		// The three short carrier names are expanded to full names. Any other value is shown
		// exactly as received.
		if("移动".equals(oldintent.getStringExtra("companyName"))){
			companyText.setText("中国移动");
		}else if("联通".equals(oldintent.getStringExtra("companyName"))){
			companyText.setText("中国联通");
		}else if("电信".equals(oldintent.getStringExtra("companyName"))){
			companyText.setText("中国电信");
		}else{
			companyText.setText(oldintent.getStringExtra("companyName"));		
		}
			
		// Known order-state codes: 12 failed, 33 succeeded, 05 merchant succeeded, 06 merchant
		// failed, 99 processing. Any other code, or a missing one, is shown as abnormal.
		if("12".equals(oldintent.getStringExtra("orderState")))
			stateText.setText("交易失败");
		else if("33".equals(oldintent.getStringExtra("orderState")))
			stateText.setText("交易成功");
		else if("05".equals(oldintent.getStringExtra("orderState")))
			stateText.setText("商户成功");
		else if("06".equals(oldintent.getStringExtra("orderState")))
			stateText.setText("商户失败");
		else if("99".equals(oldintent.getStringExtra("orderState")))
			stateText.setText("处理中");
		else
			stateText.setText("异常");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_detail);
		this.initTitleBar();
		this.showDetails();
	}

}
