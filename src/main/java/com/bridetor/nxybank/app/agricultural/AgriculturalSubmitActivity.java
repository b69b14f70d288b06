/*
 * Final step of the transfer: shows a challenge string passed in the Intent, loads an image
 * verification code from the server, and collects a dynamic password and that code. onCreate runs
 * the title bar, views, inputs and button setup in that order. initViews sends the first image
 * request as soon as its views are found. requestCaptcha is package-visible so same-package
 * classes can ask for a new image, which arrives through AgriculturalSubmitImageCallback.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.RemoteBitmapLoader;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 农信快汇转账提交页
 */
public class AgriculturalSubmitActivity extends BaseActivity{

	private TitleBar titleBar;
	private TextView challengeText;
	// 动态密码
	EditText dynamicPass1Input;
	// 验证码
	EditText confirmCodeInput;
	ImageView dynamicPass1Line, confirmCodeLine;
	ImageView confirmCodeIcon;
	private ImageButton freshButton;
	private ButtonView okButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_agricultural_submit);
		initTitleBar();
		initViews();
		initInputs();
		initOkButton();
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("农信银快汇");
        //返回上一页
        titleBar.setOnTitleBarClickListener(new AgriculturalSubmitDismissCallback(this));
	}
	
	/**
	 * 初始化验证码相关控件和事件
	 */
	private void initViews(){
		challengeText = (TextView) findViewById(ResourceIds.challenge);
		freshButton = (ImageButton) findViewById(ResourceIds.freshBtn);
		// confirmCodeIcon is looked up before requestCaptcha runs, so the field is already set
		// when the request goes out.
		confirmCodeIcon = (ImageView) findViewById(ResourceIds.confirmCode_icon);
		
		challengeText.setText(getIntent().getStringExtra("challenge"));
		requestCaptcha();
		freshButton.setOnClickListener(new AgriculturalSubmitClickListener(this));
	}
	
	/**
	 * 初始化输入框和事件
	 */
	private void initInputs(){
		dynamicPass1Line = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
		dynamicPass1Input = (EditText) findViewById(ResourceIds.dynamicPass1);
		dynamicPass1Input.setOnFocusChangeListener(new AgriculturalSubmitFirstFocusListener(this));
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		confirmCodeInput = (EditText) findViewById(ResourceIds.confirmCode);
		confirmCodeInput.setOnFocusChangeListener(new AgriculturalSubmitSecondFocusListener(this));
	}
	
	/**
	 * 初始化确定按钮
	 */
	private void initOkButton(){
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new AgriculturalConfirmClickListener(this));
	}
	
	/**
	 * 请求生成验证码
	 */
	final void requestCaptcha(){
		Intent intent = getIntent();
		// The request path carries, from this page's Intent, the payee account, the amount passed
		// through MoneyFormatter.stripCommas and the payee name, plus the session token from
		// CodeTables.getToken as EMP_SID.
		RemoteBitmapLoader bitmapLoader = new RemoteBitmapLoader();
		// Caching is turned off so every call loads a new image instead of reusing a stored one.
		bitmapLoader.setCacheEnabled(false);
		// 设置回调函数，来设置图像验证码
		bitmapLoader.setCallback(new AgriculturalSubmitImageCallback(this));
		// 发送请求
		bitmapLoader.loadBitmapByPath(this, 
				String.format("generateImage.do?recAccount=%s&payAmount=%s&recAccountName=%s&EMP_SID=%s",
				intent.getStringExtra("recAccount"),
				MoneyFormatter.stripCommas(intent.getStringExtra("payAmount")),
				intent.getStringExtra("recAccountName"),
				CodeTables.getToken()),
		0, "code.png");
	}
}
