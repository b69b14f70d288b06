package com.bridetor.nxybank.app.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 账户挂失第二步: the chosen account (number, alias, last use, status).
 */
public class SecurityLossSecondActivity extends BaseActivity {

	private TitleBar titleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_security_loss_second);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户挂失");
		titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void onTextClick(String text) {
				ActivityRouter.finishCurrent(SecurityLossSecondActivity.this);
			}
		});
		Intent intent = getIntent();
		((TextView) findViewById(ResourceIds.bankId)).setText(StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
		String alias = intent.getStringExtra("accountAlias");
		((TextView) findViewById(ResourceIds.tvName)).setText("null".equals(alias) ? "" : alias);
		((TextView) findViewById(ResourceIds.acc_date)).setText(intent.getStringExtra("accountLastUse"));
		((TextView) findViewById(ResourceIds.lossType)).setText(intent.getStringExtra("accountStat"));
	}
}
