package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.base.BaseActivity;
import com.common.base.DeviceInfo;
import com.common.base.RemoteBitmapLoader;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 修改登录密码
 */
public class SecurityChangePasswordActivity extends BaseActivity {

	/** 头部栏 */
	private TitleBar titleBar = null;

	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText repeatPasswordEdit;
	EditText captchaEdit;
	ImageView captchaImage;

	private ButtonView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_security_change_password);
		initTitleBar();
		oldPasswordEdit = (EditText) findViewById(ResourceIds.oldPassword);
		newPasswordEdit = (EditText) findViewById(ResourceIds.newPassword);
		repeatPasswordEdit = (EditText) findViewById(ResourceIds.repeatNewPassword);
		captchaEdit = (EditText) findViewById(ResourceIds.code);
		captchaImage = (ImageView) findViewById(ResourceIds.code_icon);
		// A tap on the image draws a new code (each code serves one check on the server).
		captchaImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadCaptcha();
			}
		});
		okButton = (ButtonView) findViewById(ResourceIds.btnOk);
		okButton.setOnClickListener(new ChangePasswordClickListener(this));
		loadCaptcha();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("修改登录密码");
		titleBar.setOnTitleBarClickListener(new ChangePasswordBackListener(this));
	}

	/**
	 * 加载验证码
	 */
	final void loadCaptcha() {
		RemoteBitmapLoader loader = new RemoteBitmapLoader();
		loader.setCacheEnabled(false);
		loader.setCallback(new CaptchaImageCallback(this));
		loader.loadBitmapByPath(this, String.format("VerifyImage4Ipad?deviceId=%s",
				DeviceInfo.getDeviceId2(this)), 0, "code.png");
	}
}
