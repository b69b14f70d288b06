package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 缴费失败: the bank's ec and em of the refused payment, kept in CodeTables.
 */
public class FiniteTVFeeResultFailActivity extends BaseActivity {
	private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_result_fail);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费结果");
		titleBar.setOnTitleBarClickListener(new ResultFailBackListener(this));
		((TextView) findViewById(ResourceIds.tv_status)).setText("缴费失败");
		((TextView) findViewById(ResourceIds.wrongCode)).setText(CodeTables.getExtra("ec"));
		((TextView) findViewById(ResourceIds.wrongDetail)).setText(CodeTables.getExtra("em"));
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
