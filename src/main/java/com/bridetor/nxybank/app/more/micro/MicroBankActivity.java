/*
 * Shows the WeChat banking page: onCreate sets the layout, then sets up the title bar, whose text
 * click is handled by MicroBankBackListener to close this activity.
 */
package com.bridetor.nxybank.app.more.micro;

import android.app.Activity;
import android.os.Bundle;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * <p>微信银行
 * <p>Title:微信银行
 */
public class MicroBankActivity extends Activity {

	private TitleBar titleBar;	//微信银行头部标题

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("微信银行");
		titleBar.setOnTitleBarClickListener(new MicroBankBackListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because initTitleBar finds the title bar by id in it.
		setContentView(Layout.micro_bank_layout);
		initTitleBar();
	}
}
