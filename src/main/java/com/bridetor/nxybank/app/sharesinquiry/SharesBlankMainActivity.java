package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 股金查询 with no share account to show: only the title bar, whose button closes the screen.
 * Nothing in the app opens it.
 */
public class SharesBlankMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_shares_blank_main);
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("股金查询");
		titleBar.setOnTitleBarClickListener(new SharesBlankMainCallback(this));
	}
}
