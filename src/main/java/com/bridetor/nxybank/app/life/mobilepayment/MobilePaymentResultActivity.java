/*
 * Shows the outcome of a successful payment from the launching intent's extras. It displays the
 * amount, feeNo, the masked payAccount, accountName, a time taken from msgValue, and a balance
 * line that adds payAmount and mobileBlance. The back and detail buttons are wired to
 * ResultBackClickListener and ResultHomeClickListener, while the hardware back key goes to
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import java.math.BigDecimal;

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
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 * 缴费成功
 * 
 */
public class MobilePaymentResultActivity extends BaseActivity {
	private TitleBar titleBar;
	// 界面UI控件
	private TextView transactionSuccessText;
	private TextView rechargeAmountText;
	private TextView transactionNumberText;
	private TextView rechargeAccountText;
	private TextView saveAddressText;
	private TextView transactionTimeText;
	private TextView textView_balance;

	private PreferenceStore qrHelper;
	private ButtonView backButton;
	private ButtonView detailButton;

	// 提供金额相加的方法
	private String sumAmounts(String amount1, String amount2) {
		String sumTemp = "";
		if ((amount1 != null) && (amount2 != null)) {
			BigDecimal dSum1 = BigDecimal.ZERO;
			BigDecimal dSum2 = BigDecimal.ZERO;
			BigDecimal dSumTemp = BigDecimal.ZERO;
			try {
				// Both values are trimmed before parsing, so surrounding spaces do not cause a
				// parse failure.
				dSum1 = new BigDecimal(amount1.trim());
				dSum2 = new BigDecimal(amount2.trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return sumTemp;
			}
			dSumTemp = dSum1.add(dSum2);
			sumTemp = String.valueOf(dSumTemp.doubleValue());
		}
		return sumTemp;
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费成功");
		titleBar.setOnTitleBarClickListener(new ResultCloseCallback(this));
	}

	private void initViews() {
		transactionSuccessText = (TextView) findViewById(ResourceIds.tradeStatus);
		rechargeAmountText = (TextView) findViewById(ResourceIds.rechargeAmount);
		transactionNumberText = (TextView) findViewById(ResourceIds.transactionNumber);
		rechargeAccountText = (TextView) findViewById(ResourceIds.tv_payaccount);
		saveAddressText = (TextView) findViewById(ResourceIds.tv_payee_name);
		transactionTimeText = (TextView) findViewById(ResourceIds.tv_user_name);
		textView_balance = (TextView) findViewById(ResourceIds.tv_balance);

		Bundle b = getIntent().getExtras();
		// Without extras, nothing on the page is filled and every field keeps its layout text.
		if (b != null) {
			rechargeAmountText.setText(b.getString("payAmount") + "元");
			transactionNumberText.setText(b.getString("feeNo"));
			if (b.getString("payAccount") != null) {
				rechargeAccountText.setText(StringMasker.formatCardNumber(b
						.getString("payAccount")));
			}
			saveAddressText.setText(b.getString("accountName"));
			AppLog.info("dev", b.getString("msgValue"));
			String msgValue = b.getString("msgValue");
			if (msgValue != null) {
				// "|" is turned into a space and the text is split on single spaces, and the
				// second token is shown as the time. For example, "A|B C" gives A, B, C and shows
				// B. With fewer than two tokens, the field keeps its layout text.
				String[] msgValueArray = msgValue.replace("|", " ").split(" ");
				if (msgValueArray != null && msgValueArray.length >= 2) {
					transactionTimeText.setText(msgValueArray[1]);
				}
			}
			AppLog.info("dev", b.getString("msgDesc"));
			// The balance line is payAmount plus mobileBlance, computed by sumAmounts.
			String sum = sumAmounts(b.getString("payAmount"),
					b.getString("mobileBlance"));
			// When either amount is missing or not a number, sum is "" and the balance shows only "元".
			if (sum != null) {
				textView_balance.setText(sum + "元");
			}
		}
	}

	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.btnBack);
		detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
		backButton.setOnClickListener(new ResultBackClickListener(this));
		detailButton.setOnClickListener(new ResultHomeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_mobile_payment_result);
		qrHelper = new PreferenceStore(this);
		initTitleBar();
		initViews();
		initButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the down action of the back key is consumed, returning true so the default back
		// handling does not also finish the page; other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			ActivityRouter.clearToMain(this);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
