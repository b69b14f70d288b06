package com.bridetor.nxybank.app.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.DeviceInfo;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.base.RemoteBitmapLoader;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.TabBarLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 登录
 * 
 * The login screen: card or phone number (the two tabs), login password, the captcha drawn by the
 * server, and "remember". FlashActivity registers it as the login class; startActivityOrLogin
 * opens it with the screen that asked for the login kept as CodeTables' callback class, which
 * LoginHandler opens once the login is through.
 */
public class LoginActivity extends BaseActivity implements JsonCallback {

	/** The saved card number ("name") and phone number ("mobileNo") of "remember". */
	SharedPreferences loginPrefs;

	/** The unmasked saved number behind a masked account field. */
	String customerAlias;

	/** The masked text taken out of the account field when it is touched. */
	String pendingAccount;

	/** "1" phone number logon, "0" card number logon. */
	String logonType = "0";

	EditText accountInput;
	PassGuardEdit passwordInput;
	EditText codeInput;
	TextView categoryText;
	ImageView nameIcon;
	ImageView passwordIcon;
	ImageView codeIcon;
	View nameIconView;
	View passwordIconView;
	View codeIconView;
	ImageView codeImage;
	CheckBox rememberBox;
	Button loginButton;

	AlertDialog alertDialog;
	Dialog progressDialog;

	/** Whether "remember" is on. */
	boolean inputEnabled;

	PreferenceStore cardHelper;

	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_login_activity);

		loginPrefs = getSharedPreferences("login_info", Context.MODE_PRIVATE);
		cardHelper = new PreferenceStore(this);

		nameIcon = (ImageView) findViewById(ResourceIds.name);
		nameIconView = findViewById(ResourceIds.name_icom);
		accountInput = (EditText) findViewById(ResourceIds.acc_name);
		accountInput.setOnFocusChangeListener(new UserFieldFocusListener(this));
		// Touching the account field takes a masked saved number out of it.
		accountInput.setOnTouchListener(new PasswordFieldTouchListener(this));

		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordIcon = (ImageView) findViewById(ResourceIds.psw);
		passwordIconView = findViewById(ResourceIds.psw_icom);
		passwordInput = (PassGuardEdit) findViewById(ResourceIds.acc_psw);
		passwordInput.setEncrypt(true);
		passwordInput.b(false);
		passwordInput.setMaxLength(20);
		passwordInput.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		passwordInput.setWatchOutside(true);
		passwordInput.setReorder(PassGuardEdit.a);
		passwordInput.c();
		passwordInput.setOnFocusChangeListener(new PasswordFieldFocusListener(this));

		codeIcon = (ImageView) findViewById(ResourceIds.code);
		codeIconView = findViewById(ResourceIds.code_icom);
		codeInput = (EditText) findViewById(ResourceIds.acc_code);
		codeInput.setOnFocusChangeListener(new CodeFieldFocusListener(this));
		codeImage = (ImageView) findViewById(ResourceIds.code_icon);
		// A tap on the captcha asks for a new one.
		codeImage.setOnClickListener(new LoginButtonClickListener(this));

		categoryText = (TextView) findViewById(ResourceIds.tviewCategory);
		rememberBox = (CheckBox) findViewById(ResourceIds.tbutton_one);
		inputEnabled = !loginPrefs.getAll().isEmpty();
		rememberBox.setChecked(inputEnabled);
		rememberBox.setOnCheckedChangeListener(new RememberCheckListener(this));

		// Selects the phone tab at once, which fills the account field from loginPrefs.
		((TabBarLogin) findViewById(ResourceIds.tabar_login))
				.setOnTabBarLoginClickListener(new AccountTypeSwitchListener(this));

		loginButton = (Button) findViewById(ResourceIds.login);
		loginButton.setOnClickListener(new LoginSubmitCallback(this));

		// padKey first, as MainActivity does, so that the captcha is drawn in this session (and,
		// when no key was handed over yet, the key goes over); its reply loads the captcha.
		HttpRequestManager manager = new HttpRequestManager();
		manager.setShowLoading(false);
		manager.send(this, "padKey", new ArrayList());
		manager.setResponseCallback(this);
	}

	/** The padKey reply (empty): loads the captcha. */
	@Override
	public void onJsonReceived(JSONObject json) {
		reset();
	}

	/**
	 * 刷新验证码: asks the server for a new captcha image; the server keeps its code in the session.
	 */
	void reset() {
		RemoteBitmapLoader loader = new RemoteBitmapLoader();
		loader.setCacheEnabled(false);
		loader.setCallback(new LoginImageListener(this));
		loader.loadBitmapByPath(this,
				String.format("VerifyImage4Ipad?deviceId=%s", DeviceInfo.getDeviceId2(this)), 0,
				"code.png");
	}

	/** 账户保护查询: whether card numbers are shown masked (SettingResponseHandler). */
	void queryAccountProtect() {
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosFindAccountProtect.do", new ArrayList());
		manager.setResponseCallback(new SettingResponseHandler(this));
	}
}
