/*
 * Turns account protection on or off. onResume asks the server for the current status through
 * iosFindAccountProtect.do with an empty parameter list, and the button sends
 * iosAccountProtectModif.do carrying protectFlag. Each reply goes to its own callback object,
 * which is given this activity. The status widgets and protectFlag are package-private, so code in
 * this package can reach them.
 */
package com.bridetor.nxybank.app.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>Title:账号保护 [账户设置]
 * <p>Description:账号保护的开关
 * <p>NXYBANK SERVICE: iosAccountProtectModif
 */
public class SettingAccountSafeguardActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	
	ImageView statusImage;
	TextView statusText1;
	TextView statusText2;
	ButtonView actionButton;
	
	/**
	 * Sent unchanged as both settingValue and flag; nothing in this class assigns it, so it holds
	 * whatever other code in the package set before the button is pressed.
	 */
	String protectFlag;
	
	/**
	 * 初始化账户保护头部
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账号保护");
		titleBar.setOnTitleBarClickListener(new SettingAccountSafeguardExitListener(this));
	}
	
	/**
	 * the method initialize the views in layout.
	 */
	private void initViews() {
		statusImage = (ImageView) findViewById(ResourceIds.id_setting_account_safeguard_imageview);
		statusText1 = (TextView) findViewById(ResourceIds.id_setting_account_safeguard_textview1);
		statusText2 = (TextView) findViewById(ResourceIds.id_setting_account_safeguard_textview2);
		actionButton = (ButtonView) findViewById(ResourceIds.id_setting_account_safeguard_button);
		actionButton.setOnClickListener(this);
	}
	
	final void loadProtectStatus() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosFindAccountProtect.do", params);
		requestManager.setResponseCallback(new SettingAccountSafeguardStateCallback(this));
	}
	
	/**
	 * the method update user protect status.
	 */
	private void submitProtectChange() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("settingValue", protectFlag));
		params.add(new BasicNameValuePair("flag", protectFlag));
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosAccountProtectModif.do", params);
		requestManager.setResponseCallback(new SettingAccountSafeguardResultCallback(this));
	}

	@Override
	public void onClick(View view) {
		// Only the action button is registered with this listener in initViews, and the id check
		// keeps any other view from starting a change.
		if(view.getId()==ResourceIds.id_setting_account_safeguard_button) {
			submitProtectChange();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.setting_account_safeguard_layout);
		initTitleBar();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to the foreground, so the status is fetched
		// again each time the page becomes visible, for example after coming back from another
		// screen.
		loadProtectStatus();
	}
}
