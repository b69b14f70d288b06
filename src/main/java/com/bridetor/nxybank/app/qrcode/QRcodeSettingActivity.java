/*
 * Settings screen with one switch, stored through PreferenceStore under "set_open" (boolean) and
 * "isTurn" (int). onCreate loads both values, sets the switch to the stored state and then
 * registers this activity as its change listener. onResult writes the new state back, with isTurn
 * set to 1 when on and -1 when off.
 */
package com.bridetor.nxybank.app.qrcode;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class QRcodeSettingActivity extends BaseActivity implements BooleanCallback{

	
	private String tag = QRcodeSettingActivity.class.getSimpleName();
	private TitleBar titleBar;
	private PreferenceStore store;
	
	private boolean open = false;
	/**
	 * Loaded from "isTurn" in onCreate. The value written back comes from the switch state alone.
	 */
	private int turnState = -1;

	private SlidButton switchButton;
	private void bindListeners() {
		switchButton.setOnChangedListener(this);
	}
	private void initSwitch()
	{
		switchButton = (SlidButton)findViewById(ResourceIds.qrcode_switch);
		// Must run after open is read from the store, so the switch shows the saved choice.
		switchButton.setNowChoose(open);
	}

	private void initTitleBar()
	{
	    this.titleBar = ((TitleBar)findViewById(ResourceIds.title));
	    this.titleBar.setLeftBarType(1);
	    this.titleBar.setRightBarType(0);
	    this.titleBar.setTitle("单双设备交易发起设置");
	    this.titleBar.setOnTitleBarClickListener(new QRcodeSettingTitleListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qrcode_setting);
		
		store = new PreferenceStore(this);
		open = store.getBoolean("set_open");
		turnState = store.getInt("isTurn");
		System.out.print("现在状态"+open);
		initSwitch();
		initTitleBar();
		bindListeners();
	}
	@Override
	public void onResult(boolean isOpen) {
		// Recreates the store if it is missing, so the write always has a store to use.
		if (store == null) {
			store = new PreferenceStore(this);
		}
		store.putValue("set_open", Boolean.valueOf(isOpen));
		System.out.print("现在状态"+!isOpen);
		// Off stores -1 and on stores 1, in step with set_open.
		if (!isOpen) {
			store.putValue("isTurn", Integer.valueOf(-1)); 
		} else {
			store.putValue("isTurn", Integer.valueOf(1)); 
		}
	}

}
