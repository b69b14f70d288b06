package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.widget.EditText;

import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 预留信息设置
 */
public class SecurityReservationInfoActivity extends BaseActivity {

	/** 头部栏 */
	private TitleBar titleBar = null;

	/** 预留信息 */
	EditText reservInfoEdit;

	private ButtonView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_security_reservation_info);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("预留信息设置");
		titleBar.setOnTitleBarClickListener(new ReservationInfoCloseCallback(this));

		reservInfoEdit = (EditText) findViewById(ResourceIds.reservInfomation);
		// The current message, as login or the last save left it ("null" when none is set).
		String current = CodeTables.getExtra("customerMessage");
		if (current != null && !"null".equals(current)) {
			reservInfoEdit.setText(current);
		}
		okButton = (ButtonView) findViewById(ResourceIds.btnOk);
		okButton.setOnClickListener(new SaveCustomerMessageClickListener(this));
	}
}
