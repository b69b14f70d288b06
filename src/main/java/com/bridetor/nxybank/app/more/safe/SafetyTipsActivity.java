/*
 * Shows the safety tips page, with a title bar whose text click closes the page through
 * SafetyTipsBackListener.
 */
package com.bridetor.nxybank.app.more.safe;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * <p>Title:安全提示
 * <p>Description:
 */
public class SafetyTipsActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView tipsText;	//提示信息
	
	/**
	 * 初始化安全提示头部
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("安全提示");
		titleBar.setOnTitleBarClickListener(new SafetyTipsBackListener(this));
	}
	
	/**
	 * 安全信息提示方法 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_safety_tips);
		initTitleBar();
		
		tipsText = (TextView) findViewById(ResourceIds.id_tishixinxi);
		// The tip text comes from the layout and gets the hotline string resource and a period
		// appended, so the final text is the layout text, then the hotline, then ".".
		String result = tipsText.getText().toString();
		tipsText.setText(result  + getResources().getString(StringIds.hotline_name_phone) + ".");
	}
}
