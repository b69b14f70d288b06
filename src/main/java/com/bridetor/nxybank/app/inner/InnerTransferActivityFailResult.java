/*
 * Shows a transfer failure screen. The "em" extra from the launching intent is put before a fixed
 * notice in the detail text. The on-screen back button only finishes this screen, while the
 * hardware back key clears to the main screen. Title bar clicks go to FailResultCallback.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class InnerTransferActivityFailResult extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	private ButtonView backButton;
	private TextView detailText;
	private PreferenceStore qrHelper;

	private void initTitleBar() {
		this.titleBar = ((TitleBar) findViewById(ResourceIds.title));
		this.titleBar.setLeftBarType(1);
		this.titleBar.setRightBarType(0);
		this.titleBar.setTitle("转账结果");
		this.titleBar.setOnTitleBarClickListener(new FailResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		// btnBack is the only view registered with this listener, and it finishes just this
		// screen, unlike the back key below.
		if (v.getId() == ResourceIds.btnBack)
			ActivityRouter.finishCurrent(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_result_fail);
		this.qrHelper = new PreferenceStore(this);
		initTitleBar();
		this.backButton = ((ButtonView) findViewById(ResourceIds.btnBack));
		this.detailText = ((TextView) findViewById(ResourceIds.wrongDetail));
		Intent i = getIntent();
		String em = i.getStringExtra("em");
		// A missing "em" extra makes the text start with "null", because string concatenation
		// prints a null reference that way.
		this.detailText.setText(em + "  " + "交易结果未知交易已受理，请到转账查询查证交易结果，切勿重复转账！");
		this.backButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back clears the stack to the main screen
		// instead of returning to the transfer form. The key-up event goes to the default
		// handling.
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				ActivityRouter.clearToMain(this);
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			// Every key other than back gets the default handling.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
