/*
 * Shows the recharge failure screen with the error message that CodeTables holds under "em". The
 * layout's back button only finishes this screen. The hardware back key and the title bar both
 * clear the stack back to the main screen.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class QqResultFailActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	private PreferenceStore qrCodeManager;
	private ButtonView backButton;
	private TextView detailText;

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值结果");
		titleBar.setOnTitleBarClickListener(new QqResultFailTitleBarListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.btnBack) {
			ActivityRouter.finishCurrent(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_result_fail);
		qrCodeManager = new PreferenceStore(this);
		initTitleBar();
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailText = (TextView) findViewById(ResourceIds.wrongDetail);
		// The message comes from CodeTables, not from the intent, so it shows whatever is stored
		// under "em" when the screen is created.
		detailText.setText(CodeTables.getExtra("em"));
		backButton.setOnClickListener(this);
	}

	/**
	 * 复写返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is consumed. Every other key and action falls through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
