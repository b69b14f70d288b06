/*
 * Shows the result page for a failed payment, with the error detail read from
 * CodeTables.getExtra("em") when the page is created. The two exits differ: the on-screen back
 * button only finishes this activity, while the hardware back key hands off to
 * ActivityRouter.clearToMain. Title bar clicks go to MobilePaymentFailCallback, which is given
 * this activity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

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

/**
 * 缴费失败
 * 
 */
public class MobilePaymentFailActivity extends BaseActivity implements
		View.OnClickListener {
	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费结果");
		titleBar.setOnTitleBarClickListener(new MobilePaymentFailCallback(this));
	}

	private PreferenceStore qrHelper;
	private ButtonView backButton;
	private TextView detailText;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.btnBack) {
			ActivityRouter.finishCurrent(MobilePaymentFailActivity.this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_result_fail);
		qrHelper = new PreferenceStore(this);
		initTitleBar();

		backButton = (ButtonView) this.findViewById(ResourceIds.btnBack);
		detailText = (TextView) this.findViewById(ResourceIds.wrongDetail);
		// The detail is read once in onCreate, so it shows whatever was stored under "em" when
		// this page opened.
		detailText.setText(CodeTables.getExtra("em"));
		backButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the down action of the back key is consumed here. Returning true stops the default
		// back handling from also running, and every other key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(MobilePaymentFailActivity.this);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

}
