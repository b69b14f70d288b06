/*
 * Result page after a payment. It shows the paid amount from the "payAmount" extra and the fee
 * number from CodeTables extras. The activity is itself the click listener for both buttons, and
 * onClick dispatches on the view id. The back button and the hardware Back key both call
 * ActivityRouter.clearToMain. The detail button opens FiniteTVFeeInquiryActivity, so the user can
 * look up the record.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费状态
 */
public class FiniteTVFeeDetailResultActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	private ButtonView backButton, detailButton;
	private TextView rechargeAmountText, rechargeFlowText;
	private PreferenceStore helper;
	
	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费成功");
		titleBar.setOnTitleBarClickListener(new DetailResultBackListener(this));
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Clicks from any other view id are ignored.
		if(viewId == ResourceIds.btnBack){
			ActivityRouter.clearToMain(this);
		}else if(viewId == ResourceIds.btnDetail){
			ActivityRouter.startActivityFromContext(this, FiniteTVFeeInquiryActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_detail_result);
		helper = new PreferenceStore(this);
		
		initTitleBar();
		
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		
		rechargeFlowText = (TextView)findViewById(ResourceIds.rechargFlow);
		rechargeAmountText = (TextView)findViewById(ResourceIds.rechargeAmount);

		
		Intent intent = getIntent();
		rechargeAmountText.setText(MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")));
		rechargeFlowText.setText(CodeTables.getExtra("feeNo"));
		
		backButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
        // Only the key-down of Back is consumed. Returning true stops the default Back handling,
        // so leaving goes through clearToMain instead of plain finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction()==KeyEvent.ACTION_DOWN ) {
        	ActivityRouter.clearToMain(this);
        	handled = true;
        }else{
        	// Every other key keeps the default behaviour.
        	handled = super.onKeyDown(keyCode, event);
        }
        return handled;
	}
	
}
