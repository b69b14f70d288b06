/*
 * Shows the recharge success screen from the extras that QqVarificationSubmitCallback sends. These
 * are the masked account number, the game account, and the price and pay amount, each suffixed
 * with 元. The back button and the hardware back key return to the main screen, the detail button
 * opens the recharge query screen, and title-bar taps go to ResultSuccessCallback.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class QqlResultSucessActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	private ButtonView backButton, detailButton;
	private TextView accountText, gameAccountText, amountText, priceText;

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费成功");
		titleBar.setOnTitleBarClickListener(new ResultSuccessCallback(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.btnBack) {
			ActivityRouter.clearToMain(this);// 返回到主菜单
		} else if (id == ResourceIds.btnDetail) {
			ActivityRouter.startActivityFromContext(QqlResultSucessActivity.this, QqMoneyRechargeQueryActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_result_sucess);
		initTitleBar();
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		backButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);

		accountText = (TextView) findViewById(ResourceIds.rechargeAccount);
		gameAccountText = (TextView) findViewById(ResourceIds.rechargeQQAcount);
		amountText = (TextView) findViewById(ResourceIds.rechargeAmount);
		priceText = (TextView) findViewById(ResourceIds.rechargePrice);
		// Any exception here, such as null extras, is swallowed. Fields set before it keep their
		// text, and the later ones stay as laid out.
		try {
			// The account number is masked only when present. A missing one leaves that field as
			// laid out.
			if (this.getIntent().getExtras().getString("accountNo") != null) {
				accountText.setText(StringMasker.formatCardNumber(this.getIntent().getExtras().getString("accountNo")));
			}
			gameAccountText.setText(this.getIntent().getExtras().getString("gameAccount"));
			// A missing price or payAmount shows as "null元", because string concatenation turns
			// null into "null".
			priceText.setText(this.getIntent().getExtras().getString("price") + "元");
			amountText.setText(this.getIntent().getExtras().getString("payAmount") + "元");
		} catch (Exception ex) {
		}
	}

	/**
	 * 复写返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is consumed and sent to the main screen. Every other key and
		// action falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);// 返回到主菜单
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
