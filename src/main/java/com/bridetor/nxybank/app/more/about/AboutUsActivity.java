/*
 * Shows the about screen: a title bar whose left button closes the activity, and a version text
 * built from the installed version name and a string resource. onCreate must set the content view
 * before the two init methods run, since both look their views up in it.
 */
package com.bridetor.nxybank.app.more.about;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.common.views.VersionUtil;

public class AboutUsActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView versionText;
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("关于我们");
		titleBar.setOnTitleBarClickListener(new ActivityBackListener(this));
	}
	
	private void initVersionText() {
		versionText = (TextView) findViewById(ResourceIds.version);
		// Fills the first %s with the version name from VersionUtil and the second with the
		// welcome_context string, giving three lines of text.
		versionText.setText(String.format("Version：v%s\n%s版权所有\nCopyright 2015 All Rights Reserved",
			VersionUtil.getVersionName(AboutUsActivity.this), 
			getResources().getString(StringIds.welcome_context)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_about_us);
		initTitleBar();
		initVersionText();
	}
	
}
