/*
 * Builds a payment result page with the activity_pay_success layout from the launching Intent's
 * extras. onCreate sets the layout first, because initTitleBar, initContent and initButtons each
 * call findViewById. It then fills one text view with the movie, cinema, formatted unit price,
 * ticket count and price-times-count total, and hands this activity to each listener. Pressing
 * back sends the user to the main screen instead of the previous page.
 */
package com.bridetor.nxybank.app.life.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class PaySuccessActivity extends BaseActivity  {

	private TitleBar titleBar;
	private TextView contentText;
    private ButtonView okButton, backButton;
    
	@SuppressLint("DefaultLocale")
	private String computeTotal(String price, int number) {
		float singlePrice = Float.valueOf(price);
		float totalPrice = singlePrice * number;
		return MoneyFormatter.formatCurrency(String.valueOf(totalPrice));
	}
    
	private void initTitleBar() {
    	titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付结果");
		titleBar.setOnTitleBarClickListener(new PaySuccessConfirmListener(this));
	}

	private void initContent() {
		contentText = (TextView) findViewById(ResourceIds.content);
			
		Intent intent = getIntent();

		// The number extra feeds both the displayed count and Integer.valueOf. If it is missing or
		// not an integer string, the screen throws during onCreate.
		contentText.setText(String.format(
				"影片名称：%s\n影院：%s\n单价：%s\n订票 张数：%s\n总金额：%s",
				intent.getStringExtra("movieName"),
				intent.getStringExtra("cinemaName"),
				MoneyFormatter.formatCurrency(intent
								.getStringExtra("standardPrice")), intent
								.getStringExtra("number"), computeTotal(
								intent.getStringExtra("standardPrice"),
								Integer.valueOf(intent.getStringExtra("number"))
								)));
	}
	
	private void initButtons() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new PaySuccessInquiryClick(this));
		
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		backButton.setOnClickListener(new PaySuccessBackClick(this));
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_pay_success);
        
        initTitleBar();
        initContent();
        initButtons();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is intercepted; returning true stops the default handling
		// after ActivityRouter.clearToMain runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
    
}
