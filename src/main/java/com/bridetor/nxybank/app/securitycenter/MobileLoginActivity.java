/*
 * Screen for turning mobile-number login on or off. onCreate sets up the title bar, whose clicks
 * go to MobileLoginCallback, and then the toggle. The toggle starts unchecked while an
 * empty-parameter query goes to iosMNLogonQ.do, with MobileNoQueryResponse handling the reply.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ToggleButton;

import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 开通手机号登录
 */
public class MobileLoginActivity extends Activity {
	ToggleButton loginToggle = null;

	/** 标题栏 **/
	private TitleBar titleBar = null;

	
	/** 手机号 **/
	String mobileNo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_login);
		initTitleBar();
		initLoginToggle();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("开通手机号登录");
		titleBar.setOnTitleBarClickListener(new MobileLoginCallback(this));
	}

	/**
	 * 初始化手机号开通按钮
	 */
	private void initLoginToggle(){
		loginToggle = (ToggleButton) findViewById(R.id.tlMobileLogin);
		loginToggle.setChecked(false);
		// 发送请求
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosMNLogonQ.do", values);
		manager.setResponseCallback(new MobileNoQueryResponse(this));
		// The listener is attached after setChecked(false), so that initial reset is not reported
		// as a user change.
		loginToggle.setOnCheckedChangeListener(new MobileNoCheckedChangeListener(this));
	}
}
