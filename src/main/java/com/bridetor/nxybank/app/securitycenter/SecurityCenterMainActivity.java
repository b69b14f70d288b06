package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 安全中心: one row per security screen.
 */
public class SecurityCenterMainActivity extends BaseActivity implements View.OnClickListener {

	/** 头部栏 */
	private TitleBar titleBar = null;

	private static final int[] ROWS = {ResourceIds.sec_change_password, ResourceIds.sec_add_delete,
			ResourceIds.sec_alias, ResourceIds.sec_reservation_info_set, ResourceIds.secMobileLogin,
			ResourceIds.sjjb, ResourceIds.sec_account_protection, ResourceIds.sec_loss};

	private static final Class[] SCREENS = {SecurityChangePasswordActivity.class,
			SecurityAddDeleteActivity.class, SecurityAliasSetActivity.class,
			SecurityReservationInfoActivity.class, MobileLoginActivity.class,
			SettingAccountUnbindleActivity.class, SecurityAccountProtectionActivity.class,
			SecurityLossActivity.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_security_center_main);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("安全中心");
		titleBar.setOnTitleBarClickListener(new CenterBackListener(this));
		for (int row : ROWS) {
			findViewById(row).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < ROWS.length; i++) {
			if (v.getId() == ROWS[i]) {
				// Protection already on (the login's query, CodeTables' check flag): the page without the button.
				ActivityRouter.startActivityFromContext(this, SCREENS[i] == SecurityAccountProtectionActivity.class
						&& Boolean.TRUE.equals(CodeTables.getCheckEnabled()) ? SecurityAccountProtectionOtherActivity.class : SCREENS[i]);
			}
		}
	}
}
