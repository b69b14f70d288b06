package com.bridetor.nxybank.app.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.DeviceInfo;
import com.common.base.HttpRequestManager;
import com.common.base.RemoteBitmapLoader;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.common.views.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>Title:修改登录密码的Activity
 * <p>Description: the same form as SettingTransactionPasswordActivity, for the login password.
 * <p>NXYBANK SERVICE:iosLogonPwdModify (the bank's login password change, which the security
 * centre's screen also calls; its old-password key is spelt "oldPassowrd")
 * 1."oldPassowrd" 旧密码
 * 2."newPassword" 新密码
 * 3."reNewPassword" 确认新密码
 */
public class SettingUpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

	/** 6 to 20 characters with at least one letter and one digit (InputValidator type 7). */
	private static final String PASSWORD_RULE = "^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$";

	private TitleBar titleBar;
	PassGuardEdit oldPasswordEdit;		//旧密码编辑
	PassGuardEdit newPasswordEdit;		//新密码编辑
	PassGuardEdit confirmPasswordEdit;	//确定密码编辑
	EditText verifyCodeEdit;			//验证码编辑
	ImageView codeImage;				//验证码图片
	private ButtonView submitButton;	//提交按钮

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("修改登录密码");
		titleBar.setOnTitleBarClickListener(new PasswordUpdateCallback(this));
	}

	private PassGuardEdit initPasswordEdit(int id, boolean checked) {
		PassGuardEdit edit = (PassGuardEdit) findViewById(id);
		edit.setEncrypt(true);
		edit.b(false);
		edit.setButtonPress(false);
		edit.setButtonPressAnim(true);
		edit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		edit.setMaxLength(20);
		if (checked) {
			edit.setMatchRegex(PASSWORD_RULE);
		}
		edit.setWatchOutside(true);
		edit.setReorder(PassGuardEdit.a);
		edit.c();
		return edit;
	}

	private void initViews() {
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		oldPasswordEdit = initPasswordEdit(ResourceIds.id_financing_transitorily_longinquity_yuanpassword, false);
		newPasswordEdit = initPasswordEdit(ResourceIds.id_financing_transitorily_longinquity_xianpassword1, true);
		confirmPasswordEdit = initPasswordEdit(ResourceIds.id_financing_transitorily_longinquity_xianpassword2, true);

		verifyCodeEdit = (EditText) findViewById(ResourceIds.acc_code);
		codeImage = (ImageView) findViewById(ResourceIds.code_icon);
		codeImage.setOnClickListener(this);

		submitButton = (ButtonView) findViewById(ResourceIds.id_seeting_update_password_ok);
		submitButton.setOnClickListener(this);
	}

	/**
	 * 加载验证码: the server keeps the drawn code for this session, for one check.
	 */
	final void loadVerifyImage() {
		RemoteBitmapLoader loader = new RemoteBitmapLoader();
		loader.setCacheEnabled(false);
		loader.setCallback(new PasswordImageCallback(this));
		loader.loadBitmapByPath(this, String.format("VerifyImage4Ipad?deviceId=%s",
				DeviceInfo.getDeviceId2(this)), 0, "code.png");
	}

	/**
	 * Checks in order, stopping at the first failure: old password present, new differs from old,
	 * both new entries follow the rule, the two are equal, captcha entered; then sends the change.
	 */
	private void submitChange() {
		if (oldPasswordEdit.getOutput3() == 0) {
			ToastUtils.showAltToast(this, "请输入原密码!");
		} else if (oldPasswordEdit.getOutput1().equals(newPasswordEdit.getOutput1())) {
			ToastUtils.showAltToast(this, "输入的新登录密码不能与原登录密码一致，请重新输入！");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		} else if (!newPasswordEdit.d() || !confirmPasswordEdit.d()) {
			ToastUtils.showShortToast(this, "新密码须为6-20位字母和数字的组合");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		} else if (!confirmPasswordEdit.getOutput1().equals(newPasswordEdit.getOutput1())) {
			ToastUtils.showAltToast(this, "新密码与再次输入的新密码不一致，请重新输入新密码！");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		} else if ("".equals(verifyCodeEdit.getText().toString().trim())) {
			verifyCodeEdit.requestFocus();
			ToastUtils.showShortToast(this, "请输入验证码");
		} else {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("oldPassowrd", oldPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("newPassword", newPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("reNewPassword", confirmPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("versionId", VersionUtil.getVersionId(this)));
			List<BasicNameValuePair> extraParams = new ArrayList<BasicNameValuePair>();
			extraParams.add(new BasicNameValuePair("checkCode", verifyCodeEdit.getText().toString().trim()));
			extraParams.add(new BasicNameValuePair("deviceId", DeviceInfo.getDeviceId2(this)));

			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.sendWithExtraParams(this, "iosLogonPwdModify.do", params, extraParams);
			requestManager.setResponseCallback(new PasswordSubmitCallback(this));
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.code_icon) {
			loadVerifyImage();
		} else if (id == ResourceIds.id_seeting_update_password_ok) {
			submitChange();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.setting_update_password_layout);
		initTitleBar();
		initViews();
		loadVerifyImage();
	}
}
