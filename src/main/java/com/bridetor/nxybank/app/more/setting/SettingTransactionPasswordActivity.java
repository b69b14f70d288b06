/*
 * Changes the transaction password. onCreate turns away users whose stored isHasCard value is
 * anything but -1, then sets up three PassGuardEdit fields for the old, new and confirmed
 * password, plus a captcha field and its image. The captcha image is fetched on every onResume and
 * on each tap of the image. The submit button runs submitChange, which checks the inputs in a
 * fixed order and sends the outputs with the captcha to iosTransPwdModify.do. The reply goes to
 * SettingTransactionPasswordUpdateCallback.
 */
package com.bridetor.nxybank.app.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.DeviceInfo;
import com.common.base.HttpRequestManager;
import com.common.base.RemoteBitmapLoader;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.EditTextWithDelete;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.common.views.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>Title:修改交易密码的Activity
 * <p>Description:
 * <p>NXYBANK SERVICE:iosTransPwdModify
 * 1."oldPassword" 旧密码
 * 2."newPassword" 新密码
 * 3."reNewPassword" 确认新密码
 */
public class SettingTransactionPasswordActivity extends BaseActivity implements View.OnClickListener{
	
	private TitleBar titleBar;
	private PassGuardEdit oldPasswordEdit;	//旧密码编辑
	
	PassGuardEdit newPasswordEdit;			//新密码编辑
	PassGuardEdit confirmPasswordEdit;		//确定密码编辑
	EditTextWithDelete codeEdit;			//验证码编辑
	
	ImageView codeIcon;						//验证码图片
	
	private ButtonView submitButton;		//提交按钮
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("修改交易密码");
		titleBar.setOnTitleBarClickListener(new SettingTransactionPasswordExitListener(this));
	}
	private void initViews() {
		oldPasswordEdit = (PassGuardEdit) findViewById(ResourceIds.id_financing_transitorily_longinquity_yuanpassword);
		
		// The license is set on the PassGuardEdit class once, before any of the three fields is
		// configured.
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		oldPasswordEdit.setEncrypt(true);
		oldPasswordEdit.b(false);
		// setButtonPress is called with true here and false below, and the later call is the one
		// left in place for the old password field.
		oldPasswordEdit.setButtonPress(true);
		oldPasswordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		oldPasswordEdit.setMaxLength(18);
		
		oldPasswordEdit.setWatchOutside(true);
		oldPasswordEdit.setButtonPress(false);
		oldPasswordEdit.setButtonPressAnim(true);
		oldPasswordEdit.setReorder(PassGuardEdit.a);
		oldPasswordEdit.c();
		
		newPasswordEdit = (PassGuardEdit) findViewById(ResourceIds.id_financing_transitorily_longinquity_xianpassword1);
				
		newPasswordEdit.setEncrypt(true);
		newPasswordEdit.b(false);
		newPasswordEdit.setButtonPress(true);
		newPasswordEdit.setButtonPressAnim(true);
		// Typing is limited to letters, digits, @, _ and the dot, the same set the confirmation
		// field uses below.
		newPasswordEdit.setInputRegex("[a-zA-Z0-9@_\\.]");//输入字符
		// The match rule wants 6 to 18 letters or digits that are neither all digits nor all
		// letters: "abc123" passes, "123456" and "abcdef" fail, and "abc@12" fails because @ may
		// be typed but is not in the match set.
		newPasswordEdit.setMatchRegex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");//校验规则
		newPasswordEdit.setMaxLength(18);
		newPasswordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		newPasswordEdit.setWatchOutside(true);
		newPasswordEdit.setReorder(PassGuardEdit.a);
		newPasswordEdit.c();
		
		confirmPasswordEdit = (PassGuardEdit) findViewById(ResourceIds.id_financing_transitorily_longinquity_xianpassword2);
				
		confirmPasswordEdit.setEncrypt(true);
		confirmPasswordEdit.b(false);
		confirmPasswordEdit.setButtonPress(true);
		confirmPasswordEdit.setButtonPressAnim(true);
		confirmPasswordEdit.setInputRegex("[a-zA-Z0-9@_\\.]");//输入字符
		confirmPasswordEdit.setMatchRegex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");//校验规则
		confirmPasswordEdit.setMaxLength(18);
		confirmPasswordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		confirmPasswordEdit.setWatchOutside(true);
		confirmPasswordEdit.setReorder(PassGuardEdit.a);
		confirmPasswordEdit.c();
		
		codeEdit = (EditTextWithDelete) findViewById(ResourceIds.acc_code);
		codeIcon = (ImageView) findViewById(ResourceIds.code_icon);
		codeIcon.setOnClickListener(this);
		
		submitButton = (ButtonView) findViewById(ResourceIds.id_seeting_update_password_ok);
		submitButton.setOnClickListener(this);
	}

	/**
	 * loadCaptcha方法
	 * <p>Title:加载验证码
	 * <p>Description:
	 */
	final void loadCaptcha() {
		RemoteBitmapLoader loader = new RemoteBitmapLoader();
		loader.setCacheEnabled(false);
		loader.setCallback(new SettingTransactionPasswordCaptchaCallback(this));
		
		// The device id in the URL comes from DeviceInfo.getDeviceId2, the same call that supplies
		// deviceId in submitChange, so the captcha request and the change request carry one id.
		String url = String.format(
				"VerifyImage4Ipad?deviceId=%s", 
				DeviceInfo.getDeviceId2(this));
		loader.loadBitmapByPath(this, url, 0, "code.png");
	}
	
	/**
	 * <p>Title:修改交易密码
	 * <p>Description:
	 */
	private void submitChange() {
		// Checks stop at the first case that applies: empty old password, new equal to old, d()
		// false on the new or the confirm field, confirm differing from new, then an empty
		// captcha. Only when none applies is the request sent.
		if("".equals(oldPasswordEdit.getText().toString().trim())){
			ToastUtils.showAltToast(SettingTransactionPasswordActivity.this, "请输入原密码!");
			oldPasswordEdit.e();
		
		}else if(oldPasswordEdit.getOutput1().equals(newPasswordEdit.getOutput1())){
			ToastUtils.showAltToast(SettingTransactionPasswordActivity.this, "输入的新交易密码不能与原交易密码一致，请重新输入！");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		}else if(!newPasswordEdit.d()){
			ToastUtils.showShortToast(this,"新密码格式错误");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		}else if(!confirmPasswordEdit.d()){
			ToastUtils.showShortToast(this,"新密码格式错误");
			newPasswordEdit.e();
			confirmPasswordEdit.e();
		}else if(!confirmPasswordEdit.getOutput1().equals(newPasswordEdit.getOutput1())){
			ToastUtils.showAltToast(SettingTransactionPasswordActivity.this, "新密码与再次输入的新密码不一致，请重新输入新密码！!");
			confirmPasswordEdit.e();
			newPasswordEdit.e();
		
		}else if("".equals(codeEdit.getText().toString())){
			codeEdit.requestFocus();
			ToastUtils.showShortToast(SettingTransactionPasswordActivity.this,"请输入验证码");
			
		}else{
			// The passwords, versionId and deviceType go in params; only checkCode and deviceId go
			// in extraParams, even though deviceType is added among the extraParams lines.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("oldPassword", oldPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("newPassword", newPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("reNewPassword", confirmPasswordEdit.getOutput1()));
			params.add(new BasicNameValuePair("versionId", VersionUtil.getVersionId(this)));
			
			List<BasicNameValuePair> extraParams = new ArrayList<BasicNameValuePair>();
			extraParams.add(new BasicNameValuePair("checkCode", codeEdit.getText().toString().trim()));
			params.add(new BasicNameValuePair("deviceType","3"));
			extraParams.add(new BasicNameValuePair("deviceId", DeviceInfo.getDeviceId2(this)));
			
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.sendWithExtraParams(this, "iosTransPwdModify.do", params, extraParams);
			requestManager.setResponseCallback(new SettingTransactionPasswordUpdateCallback(this));
		}
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.code_icon) {
			loadCaptcha();
		} else if (id == ResourceIds.id_seeting_update_password_ok) {
			submitChange();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_transaction_password);
		
		PreferenceStore storeInt = new PreferenceStore(this);
		// Any value other than -1 shows the notice and calls finishCurrent; initTitleBar and
		// initViews still run afterwards in this onCreate.
		if(storeInt.getInt("isHasCard")!=(-1)){
			ToastUtils.showLongToast(this, "V盾用户不能修改交易密码，详情请咨询柜台人员。");
			ActivityRouter.finishCurrent(this);
		}
		initTitleBar();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to the page, so a fresh captcha is requested
		// each time the page becomes visible.
		loadCaptcha();
	}
}
