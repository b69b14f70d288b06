/*
 * Second step of adding an account, where the user fills in an account name, an alias and a login
 * password. onCreate must run initViews before initPasswordEdit, because initPasswordEdit
 * configures the PassGuardEdit and okButton that initViews looks up. The password field is set to
 * encrypt its input under a cipher key. OK clicks go to AccountAddClickListener.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 账户追加时第二步：填写账号-别名-登录密码
 */
public class SecurityAddDeleteSecondActivity extends BaseActivity {

	/** 最小长度*/
	private int minLength = 6;

	/** 最大长度*/
	private int maxLength = 18;

	/** 头部栏 */
	private TitleBar titleBar = null;

	String accountTitle;

	/** 确定按钮 */
	private ButtonView okButton = null;

	/** 账户名 */
	EditText accountNameEdit;

	/** 账号别名 */
	EditText aliasEdit;

	/** 密码 */
	PassGuardEdit passwordEdit;

	private ImageView imageView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_add_delete_second);
		initTitleBar();
		initViews();
		initPasswordEdit();
	}

	/**
	 * 初始化
	 */
	private void initViews(){
		okButton = (ButtonView) findViewById(R.id.btn_ok);
		accountNameEdit = (EditText) findViewById(R.id.accountName);
		aliasEdit = (EditText) findViewById(R.id.accountAlias);
		passwordEdit = (PassGuardEdit) findViewById(R.id.accountPassword);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户追加");
		titleBar.setOnTitleBarClickListener(new AddDeleteSecondCloseCallback(this));
	}

	/**
	 * 初始化密码控件
	 */
	private void initPasswordEdit() {
		// The license string is read from resources and set statically before this field instance
		// is configured.
		PassGuardEdit.setLicense(getResources().getString(R.string.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.b(false);
		passwordEdit.setButtonPress(true);
		passwordEdit.setButtonPressAnim(true);
		passwordEdit.setCipherKey("YOUR_CIPHER_KEY");
		passwordEdit.setReorder(PassGuardEdit.a);
		// Password input is capped at six characters.
		passwordEdit.setMaxLength(6);
		passwordEdit.setWatchOutside(true);
		passwordEdit.c();
		// The OK listener is attached last, after the password field is fully configured.
		okButton.setOnClickListener(new AccountAddClickListener(this));
	}
}
