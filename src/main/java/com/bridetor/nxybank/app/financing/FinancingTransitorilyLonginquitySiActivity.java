package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.view.View;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Confirms 活期转定期 (flag 0) or 活期转周周乐 (flag 2) with the transaction password, for the extras
 * of the Er screens plus "challenge". Nothing in the app opens it: the Er screens send these two
 * transfers themselves once they have the challenge.
 */
public class FinancingTransitorilyLonginquitySiActivity extends BaseActivity {

	short flag;
	View confirmCodeLine;
	/** The period code sent (M3 ... Y5) and "1"/"0" for 自动转存, passed on to the result screen. */
	String savePeriod;
	String autoSavingFlag;
	private PassGuardEdit passwordEdit;

	final void onConfirm() {
		if (passwordEdit.getOutput3() == 0) {
			passwordEdit.requestFocus();
			ToastUtils.showAltToast(this, "请输入交易密码！");
			return;
		}
		Bundle extras = getIntent().getExtras();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", extras.getString("currentAccountNo")));
		params.add(new BasicNameValuePair("currencyType", extras.getString("currencyType")));
		params.add(new BasicNameValuePair("savingPeriod", flag == 0 ? savePeriod : "Z7"));
		params.add(new BasicNameValuePair("transferAmt", extras.getString("businessMoney")));
		params.add(new BasicNameValuePair("autoSavingFlag", flag == 0 ? autoSavingFlag : "1"));
		params.add(new BasicNameValuePair("registMedium", "1"));
		params.add(new BasicNameValuePair("fixedAccountNo", extras.getString("gotoAccountNo")));
		params.add(new BasicNameValuePair("challenge", extras.getString("challenge")));
		params.add(new BasicNameValuePair("confirmCode", passwordEdit.getOutput1()));
		HttpRequestManager request = new HttpRequestManager();
		if (flag == 0) {
			request.send(this, "iosCurrent2fixed.do", params);
			request.setResponseCallback(new TransitorilySiInterestResultCallback(this));
		} else {
			request.send(this, "iosCurrentToWeekEnjoy.do", params);
			request.setResponseCallback(new TransitorilySiResultCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_transitorily_longinquity_layout4);
		Bundle extras = getIntent().getExtras();
		flag = extras.getShort("flag");
		savePeriod = extras.getString("savePeriodValue");
		autoSavingFlag = extras.getBoolean("isZdzc") ? "1" : "0";

		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(FinancingMainActivity.transferTypeLabels[flag]);
		titleBar.setOnTitleBarClickListener(new TransitorilySiBackCallback(this));

		confirmCodeLine = findViewById(ResourceIds.confirmCode_line);
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setMaxLength(6);
		passwordEdit.c();
		passwordEdit.setOnFocusChangeListener(new TransitorilySiFocusListener(this));
		((ButtonView) findViewById(ResourceIds.ok)).setOnClickListener(new TransitorilySiClickListener(this));
	}
}
