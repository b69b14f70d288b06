/*
 * Shows a failed recharge: the title bar, the error code and detail taken from CodeTables extras
 * under ec and em, and two buttons. The back button and the hardware back key both go to
 * clearToMain, while the detail button opens the recharge inquiry screen. The activity handles
 * both button clicks itself in onClick, switching on view id.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class UnicomPaymentFailActivity extends BaseActivity implements View.OnClickListener {
	
   private ButtonView backButton;
   private ButtonView detailButton;
   private TextView errorCodeView = null;
   private TextView errorDetailView = null;
   private PreferenceStore qrCodeHelper;
   private TitleBar titleBar;

	private void initTitleBar(){
		
		this.titleBar = (TitleBar)findViewById(ResourceIds.title);
		this.titleBar.setLeftBarType(1);
		this.titleBar.setRightBarType(0);
		this.titleBar.setTitle("充值结果");
		this.titleBar.setOnTitleBarClickListener(new UnicomPaymentFailCallback(this));
	}
	public void onClick(View v) {
		// Ids other than btnBack and btnDetail fall through both branches and are ignored.
		int id = v.getId();
		if (id == ResourceIds.btnBack) {
			ActivityRouter.clearToMain(this);
		} else if (id == ResourceIds.btnDetail) {
			ActivityRouter.startActivityFromContext(this, UnicomPaymentInquiryMainActivity.class);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_recharge_failure);
		this.qrCodeHelper = new PreferenceStore(this);
		initTitleBar();
		this.backButton = ((ButtonView) findViewById(ResourceIds.btnBack));
		this.detailButton = ((ButtonView) findViewById(ResourceIds.btnDetail));
		
		this.errorCodeView = ((TextView) findViewById(ResourceIds.wrongCode));
		this.errorDetailView = ((TextView) findViewById(ResourceIds.wrongDetail));
		// Both texts come from CodeTables extras and are read only once here in onCreate, so later
		// changes to those extras are not shown on this screen.
		this.errorCodeView.setText(CodeTables.getExtra("ec"));
		this.errorDetailView.setText(CodeTables.getExtra("em"));
		// One listener, this activity, serves both buttons; onClick tells them apart by view id.
		this.backButton.setOnClickListener(this);
		this.detailButton.setOnClickListener(this);
		
	}

	 /**
	  * On key-down the back key is consumed and routed to clearToMain, so it never
	  * returns to the payment form. Other keys and key-up fall through to the default handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean result = true;
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			 ActivityRouter.clearToMain(this);
		 } else {
		     result = super.onKeyDown(keyCode, event);
		 }
		 return result;
	  }
}
