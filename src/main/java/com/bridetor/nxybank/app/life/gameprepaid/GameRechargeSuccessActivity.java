/*
 * Shows the result of a successful game recharge. It builds a sentence from the gameAccount,
 * goodsName and payAmount extras and offers two buttons. The back button and the hardware Back key
 * both go through ActivityRouter.clearToMain, while the detail button opens the recharge query
 * screen. The activity itself is the click listener for both buttons and branches on the view id.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class GameRechargeSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	private TitleBar titleBar;
	private ButtonView backButton;
	private ButtonView detailButton;
	private PreferenceStore preferenceHelper;

	private TextView contentText = null;

	private void initTitleBar() {
		titleBar = (TitleBar) super.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付结果");
		titleBar.setOnTitleBarClickListener(new RechargeSuccessErrorHandler(
				this));
	}

	@Override
	public void onClick(View source) {
		// Both buttons share this handler, so the view id decides the action; other ids do
		// nothing.
		int id = source.getId();

		if (id == ResourceIds.btnBack) {
			ActivityRouter.clearToMain(this);
		} else if (id == ResourceIds.btnDetail) {
			ActivityRouter.startActivityFromContext(this,
					QqMoneyRechargeQueryActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_recharge_success);
		preferenceHelper = new PreferenceStore(this);
		initTitleBar();
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		contentText = (TextView) findViewById(ResourceIds.tvContent);
		// A missing extra shows as "null" in the sentence, since string concatenation prints null
		// that way.
		contentText.setText("您为游戏账户" + getIntent().getStringExtra("gameAccount")
				+ "充值游戏" + getIntent().getStringExtra("goodsName") + "充值"
				+ getIntent().getStringExtra("payAmount") + "元");
		backButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Only the ACTION_DOWN of Back is handled here and consumed by returning true; every other
		// key goes to the default handling.
		if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			ActivityRouter.clearToMain(this);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
