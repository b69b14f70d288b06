/*
 * Shows the details of one recharge record, all taken from the launching Intent's extras:
 * buildViews formats the amounts with MoneyFormatter and the submit time with DateUtils, masks the
 * pay account, and turns the order state code into a label.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class QqMoneyRechargeQueryListXiangQingActivity extends BaseActivity{
	private TitleBar titleBar;
	private TextView payMoneyText;
	private TextView limitText;
	private TextView typeText;
	private TextView dateText;
	private TextView payAccountText;
	private TextView serialNumberText;
	private TextView stateText;
	private TextView accountText;
	private TextView countText;
	
	private void buildTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值记录详情");
		titleBar.setOnTitleBarClickListener(new QqRechargeQueryDetailTitleBarListener(this));
	}
	
	private void buildViews() {
		payMoneyText = (TextView)findViewById(ResourceIds.tv_payMoney);
		limitText = (TextView)findViewById(ResourceIds.tv_limit);
		typeText = (TextView)findViewById(ResourceIds.tv_type);
		dateText = (TextView)findViewById(ResourceIds.tv_date);
		payAccountText = (TextView)findViewById(ResourceIds.tv_payAccount);
		serialNumberText = (TextView)findViewById(ResourceIds.tv_serialNumber);
		stateText = (TextView)findViewById(ResourceIds.tv_state);
		accountText = (TextView)findViewById(ResourceIds.tv_account);
		countText = (TextView)findViewById(ResourceIds.tv_count);
		
		// Count and game account are shown as received, with no formatting.
		countText.setText(getIntent().getExtras().getString("count"));
		accountText.setText(getIntent().getExtras().getString("gameAccount"));
		payMoneyText.setText(MoneyFormatter.formatCurrency(getIntent().getExtras().getString("price")));
		limitText.setText(MoneyFormatter.formatCurrency(getIntent().getExtras().getString("limit")));
		typeText.setText(getIntent().getExtras().getString("goodsName"));
		// orderSubmitTime is formatted twice, once as a date and once as a time, joined by a
		// space.
		dateText.setText(DateUtils.formatDate(getIntent().getExtras().getString("orderSubmitTime"))+" "+DateUtils.formatTime(getIntent().getExtras().getString("orderSubmitTime")));
		// Without a payAccount extra the field keeps its layout text instead of being given null.
		if (getIntent().getExtras().getString("payAccount") != null) {
			payAccountText.setText(StringMasker.formatCardNumber(getIntent().getExtras().getString("payAccount")));
		}
		serialNumberText.setText(getIntent().getExtras().getString("orderFlowNo"));

		// 12 is failed, 33 succeeded, 05 and 06 are merchant success and failure, and 99 is in
		// progress; any other value, including a missing extra, shows 异常.
		if ("12".equals(getIntent().getExtras().getString("orderState"))) {
			stateText.setText("交易失败");
		}else if("33".equals(getIntent().getExtras().getString("orderState"))) {
			stateText.setText("交易成功");
		}else if("05".equals(getIntent().getExtras().getString("orderState"))) {
			stateText.setText("商户成功");
		}else if("06".equals(getIntent().getExtras().getString("orderState"))) {
			stateText.setText("商户失败");
		}else if("99".equals(getIntent().getExtras().getString("orderState"))) {
			stateText.setText("处理中");
		}else{
			stateText.setText("异常");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_money_recharge_query_xiangqing_layout);
		buildTitleBar();
		buildViews();
	}

}
