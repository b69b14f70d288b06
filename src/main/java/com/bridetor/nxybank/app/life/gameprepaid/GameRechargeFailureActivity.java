package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryActivity;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 充值结果 after a refused game card payment: the bank's ec and em (kept in CodeTables).
 */
public class GameRechargeFailureActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.btnBack) {
			ActivityRouter.clearToMain(this);
		} else if (v.getId() == ResourceIds.btnDetail) {
			ActivityRouter.startActivityFromContext(this, QqMoneyRechargeQueryActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_recharge_failure);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值结果");
		titleBar.setOnTitleBarClickListener(new GameRechargeFailureCloseListener(this));
		((TextView) findViewById(ResourceIds.wrongCode)).setText(CodeTables.getExtra("ec"));
		((TextView) findViewById(ResourceIds.wrongDetail)).setText(CodeTables.getExtra("em"));
		findViewById(ResourceIds.btnBack).setOnClickListener(this);
		findViewById(ResourceIds.btnDetail).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves to the main menu, not into the finished payment.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
