/*
 * Shows the result of a completed recharge: initTexts reads the phone number, amount, pay account
 * and discount from the launching intent's extras. The title bar and the two buttons get listener
 * classes that receive this activity. The back key is intercepted, so pressing it calls
 * ActivityRouter.clearToMain instead of the default back handling.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class NationPhoneRechargeSuccessActivity extends BaseActivity {

	/** 标题栏*/
	private TitleBar titleBar;

	// 账号
	private  TextView phoneNumberText;
	// 充值金额
	private  TextView amountText;
	// 支付账号
	private  TextView payAccountText;
	//优惠券
	private TextView discountText;

	
	/** 返回*/
	private ButtonView backButton = null;
	/** 完成*/
	private ButtonView detailButton = null;

	private PreferenceStore qrCodeHelper;// 二维码展示
	private void initTexts() {

		this.phoneNumberText = (TextView) findViewById(ResourceIds.textView1);
		this.amountText = (TextView) findViewById(ResourceIds.textView2);
		this.payAccountText = (TextView) findViewById(ResourceIds.textView3);
		this.discountText=(TextView) findViewById(ResourceIds.textView4);
		Bundle bundle = getIntent().getExtras();
		// With no extras, all four text views keep whatever text the layout gives them.
		if (bundle != null) {

			phoneNumberText.setText(bundle.getString("phoneNumber"));// 手机号
			// The amount and discount strings get the yuan suffix, so an extra of "30" shows as
			// "30元".
			amountText.setText(bundle.getString("mz") + "元");// 充值金额
			// A missing pay account leaves that view untouched rather than passing null to the
			// card masker.
			if(bundle.getString("payAccount")!=null){
				payAccountText.setText(StringMasker.formatCardNumber(bundle.getString("payAccount")));// 支付账号
			}
		
			discountText.setText(bundle.getString("yhj")+"元");//优惠
		}
	}
	
	
	/**切换标题*/
	private void initTitleBar() {
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付结果");
		titleBar.setOnTitleBarClickListener(new SuccessFinishCallback(this));
	}
	/** 初始化按钮 */
	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		backButton.setOnClickListener(new CloseClickListener(this));
		detailButton.setOnClickListener(new ReselectClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_success);
		
		qrCodeHelper = new PreferenceStore(this);// 二维码展示
		initTexts();
		//切换标题
		initTitleBar();
		//切换按钮
		initButtons();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the down event of the back key is consumed: returning true stops the default
		// handling, and every other key or action goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	

}
