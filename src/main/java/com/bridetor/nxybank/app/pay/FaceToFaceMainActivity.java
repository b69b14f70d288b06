package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.view.Menu;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.LayoutIds;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 当面付: the 付 button scans the payee's code (FaceToFaceMainClickListener), the 收 button shows
 * this customer's code to be paid (FaceToFaceReceClickListener).
 */
public class FaceToFaceMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_pay_main);
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("当面付");
		titleBar.setOnTitleBarClickListener(new FaceToFaceMainCallback(this));
		findViewById(ResourceIds.pay).setOnClickListener(new FaceToFaceMainClickListener(this));
		findViewById(ResourceIds.rec).setOnClickListener(new FaceToFaceReceClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(LayoutIds.pay_main, menu);
		return true;
	}
}
