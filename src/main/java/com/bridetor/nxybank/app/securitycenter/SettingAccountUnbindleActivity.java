package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.widget.ImageView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解除本设备绑定: the transaction password confirms it, then the app goes back to login.
 */
public class SettingAccountUnbindleActivity extends BaseActivity {

	private TitleBar titleBar = null;

	PassGuardEdit confirmCodeEdit;

	ImageView confirmLine;

	/** CodeTables.pending entries kept across the session wipe. */
	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	private ButtonView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_account_unbindle);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("解除绑定");
		titleBar.setOnTitleBarClickListener(new SettingAccountUnbindCloseCallback(this));

		confirmLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(false);
		confirmCodeEdit.setCipherKey("PASSGUARD_CIPHER_KEY_PLACEHOLDER");
		confirmCodeEdit.setWatchOutside(true);
		confirmCodeEdit.setButtonPress(false);
		confirmCodeEdit.setMaxLength(6);
		confirmCodeEdit.setReorder(PassGuardEdit.a);
		confirmCodeEdit.c();
		confirmCodeEdit.setOnFocusChangeListener(new UnbindFocusChangeListener(this));

		okButton = (ButtonView) findViewById(ResourceIds.btnOk);
		okButton.setOnClickListener(new UnbindClickListener(this));
	}
}
