package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费失败: the bank's ec and em of the refused payment, kept in CodeTables.
 */
public class ElectricChargeFailureActivity extends BaseActivity {
	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费失败");
		titleBar.setOnTitleBarClickListener(new ElectricChargeFailureBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_failure);
		initTitleBar();
		((TextView) findViewById(ResourceIds.tradeStatus)).setText("交易失败");
		((TextView) findViewById(ResourceIds.failure_code)).setText(CodeTables.getExtra("ec"));
		((TextView) findViewById(ResourceIds.failure_state)).setText(CodeTables.getExtra("em"));
		((ButtonView) findViewById(ResourceIds.btnBack)).setOnClickListener(new ElectricChargeFailureBackClickListener(this));
		((ButtonView) findViewById(ResourceIds.btnDetail)).setOnClickListener(new ElectricChargeFailureRecordClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
