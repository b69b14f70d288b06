/*
 * Collects a password and an SMS code to confirm a payment. onCreate sets the layout and then runs
 * four setup steps in order: title bar, secured password input and focus listeners, sending the
 * first SMS code, and the OK button. Each listener is given this activity. The SMS request
 * combines Intent extras with the account record in CodeTables.history at index CodeTables.count.
 * Back pops several activities through ActivityRouter rather than stepping back one page.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PaymentActivity extends BaseActivity {
	
	TextView flowNoText ;
	EditText mobileCodeEdit;
	ImageView confirmCodeLine, pswLine;
	GetCodeButton getCodeButton;
	ButtonView okButton;

	/**
	 * passwordEdit stays null until initInputs assigns it, so it can only be used once onCreate
	 * has run.
	 */
	PassGuardEdit passwordEdit = null;
	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认支付");
		titleBar.setOnTitleBarClickListener(new PaymentConfirmListener(this));
	}
	
    private void initInputs() {
    	pswLine = (ImageView) findViewById(ResourceIds.psw_line);
        confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
        mobileCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);

		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		// The license is set on the PassGuardEdit class from a string resource before this field's
		// options are applied.
		PassGuardEdit.setLicense(getResources().getString(
				StringIds.psw_license));
		passwordEdit.setEncrypt(true); // true表示使用加密模式，false表示不是用加密
		passwordEdit.b(false); // 设置软键盘是否在enter键上面显示‘确定’文字，true不显示，false显示
		passwordEdit.setButtonPress(true); // 设置按键是否需要触发弹出windows动画
		passwordEdit.setButtonPressAnim(true); // 设置WINDOW动画效果
		passwordEdit.setCipherKey("PSW_CIPHER_KEY_PLACEHOLDER");
		passwordEdit.setWatchOutside(true); // 接触屏幕，弹出的按键区域消失
		passwordEdit.setButtonPress(false);
		passwordEdit.setMaxLength(18);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.c();
		
		passwordEdit.setOnFocusChangeListener(new PaymentFieldFocusListener(this));
		mobileCodeEdit.setOnFocusChangeListener(new PaymentSecondFieldFocusListener(this));
    }
    
    private void initSendCode() {
		flowNoText = (TextView) findViewById(ResourceIds.flowNo);
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.getCode_btn);
		// The countdown starts when the page opens, alongside the automatic first request below,
		// not on a tap.
		getCodeButton.startCountDown();

		Intent intent = getIntent();
		// The Intent must carry extras containing payAccount, payAmount and confirmPhoneNo,
		// because getExtras() is dereferenced directly. The history entry at CodeTables.count must
		// be a Map holding accountName and openBranch. tranType is always sent as "0".
		List<NameValuePair> notPassparams = new ArrayList<NameValuePair>();
		notPassparams.add(new BasicNameValuePair("payAccount", intent
				.getExtras().getString("payAccount")));
		notPassparams.add(new BasicNameValuePair("payAccountName",
				(String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountName")));
		notPassparams.add(new BasicNameValuePair("payAmount", intent
				.getExtras().getString("payAmount")));
		notPassparams.add(new BasicNameValuePair("mobileNo", intent
				.getExtras().getString("confirmPhoneNo")));
		notPassparams.add(new BasicNameValuePair("accountOpenBank",
				(String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch")));
		notPassparams.add(new BasicNameValuePair("tranType", "0"));

		// The reply goes to PaymentSmsCodeCallback, registered on this same manager instance.
		// Later resends are triggered through PaymentSendSmsClick on the code button.
		HttpRequestManager smsCodeService = new HttpRequestManager();
		smsCodeService.send(this, "iosSendMessageCode.do", notPassparams);
		smsCodeService.setResponseCallback(new PaymentSmsCodeCallback(this));
		// 重获取短信验证码的监听器
		getCodeButton.setOnCodeClickListener(new PaymentSendSmsClick(this));
    }
	
    private void initOkButton() {
    	okButton = (ButtonView) findViewById(ResourceIds.ok);
        okButton.setOnClickListener(new PaymentClickListener(this));
    }
	
	@Override  
	public void onBackPressed() {
		// Replaces the default one-step back by passing this activity and the count 3 to
		// ActivityRouter.popActivitiesAndFinish.
		ActivityRouter.popActivitiesAndFinish(this, 3);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(Layout.activity_payment);
		
		initTitleBar();
		initInputs();
		initSendCode();
		initOkButton();
    }

}
