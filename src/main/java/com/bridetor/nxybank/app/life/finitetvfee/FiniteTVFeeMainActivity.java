/*
 * Entry screen where the user types the payment number into payNumberEdit. The next button hands
 * this activity to FeeQueryClickListener, and the title bar hands it to MainBackListener.
 * payNumberEdit is package-private, so those classes can read the typed number.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;
import android.widget.EditText;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 首页
 */
public class FiniteTVFeeMainActivity extends BaseActivity{
	
	private TitleBar titleBar;
	private ButtonView nextButton;
	EditText payNumberEdit = null;
	
	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle(getString(StringIds.finite_tv_title));
		titleBar.setOnTitleBarClickListener(new MainBackListener(this));
	}
	
	private void initNextButton(){
		nextButton = (ButtonView)findViewById(ResourceIds.btnNext);
		nextButton.setOnClickListener(new FeeQueryClickListener(this));
	}
	
	private void initViews(){
		payNumberEdit = (EditText)findViewById(ResourceIds.payNumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_main);
		// initViews looks up the edit field before the listeners that use it are attached.
		initViews();
		initTitleBar();
		initNextButton();
	}
	
}
