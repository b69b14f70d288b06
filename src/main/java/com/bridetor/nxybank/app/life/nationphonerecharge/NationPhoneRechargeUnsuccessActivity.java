/*
 * Shows a failed recharge result. Two labels display the "ec" and "em" values stored in
 * CodeTables. The title bar and the retry and change buttons get listener classes that receive
 * this activity. The back key routes to the main screen.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class NationPhoneRechargeUnsuccessActivity extends BaseActivity {

	/** 标题栏*/
	private TitleBar titleBar;
	
	/** 返回*/
	private ButtonView backButton = null;
	/** 完成*/
	private ButtonView detailButton = null;

	private PreferenceStore qrCodeHelper;// 二维码展示
	
	/**切换标题*/
	private void initTitleBar() {
		titleBar = (TitleBar)findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付结果");
		titleBar.setOnTitleBarClickListener(new UnsuccessFinishCallback(this));
		
		
	}
	/** 初始化按钮 */
	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		backButton.setOnClickListener(new RetryClickListener(this));
		detailButton.setOnClickListener(new ChangeRechargeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_unsuccess);
		
		qrCodeHelper = new PreferenceStore(this);// 二维码展示
		
		final TextView type3 = (TextView) this.findViewById(ResourceIds.share_year);// 分类-年
		final TextView type4 = (TextView) this.findViewById(ResourceIds.share_category);// 种类-月
		// These values come from the shared CodeTables extras, not from the intent, so whatever
		// earlier step stored them decides what appears here.
		type3.setText(CodeTables.getExtra("ec"));//分类
		type4.setText(CodeTables.getExtra("em"));//种类
		
		
		//切换标题
		initTitleBar();
		//切换按钮
		initButtons();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false;
		// A back-key down event is consumed after ActivityRouter.clearToMain, so the default back
		// handling does not run; other keys and actions go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	

}
