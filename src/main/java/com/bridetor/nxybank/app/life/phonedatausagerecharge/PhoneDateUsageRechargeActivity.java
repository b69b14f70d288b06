/*
 * First step of a domestic data recharge: the user chooses a signed pay account, enters or picks a
 * phone number, chooses a data package and an optional coupon, then submits. onCreate resets
 * CodeTables.count to 0 before the account list is built, so the selected card index starts at the
 * first history entry. Listener and handler classes that hold this activity share its
 * package-visible fields: balance and package views, the parallel account lists, the discount
 * lists, pendingPrice and selectedDiscountIndex. Results come back in onActivityResult, where
 * request 1 carries a contact URI and request 2 a coupon amount.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 境内流量充值第一步
 */
public class PhoneDateUsageRechargeActivity extends BaseActivity {
	private TitleBar titleBar;                           // 标题
	private ButtonView rechargeButton;                   // 充值按钮
	SpinnerView payAccountSpinner;                       // 支付账号选择
	TextView canUseMoneyView;                            // 可用余额
	AutoCompleteTextView phoneInput;                          // 手机号
	TextView carrierView;                                // 运营商
	TextView descView;                                   // 商品名称
	TextView priceView;                                  // 商品价格
	TextView discountView;                               // 流量套餐
	TextView addDiscountView;                            // 优惠金额
	TextView discountSelectedView;                       // 选择流量优惠
	LinearLayout resultLayout;                           // 结果展示界面
	/**
	 * 支付账号
	 */
	private ArrayList accountLabels;    // 显示的卡名
	ArrayList accountNumbers;  // 返回的卡号

	/**
	 * 优惠券相关
	 */
	double pendingPrice;          // 应付款

	/**
	 * 接口参数
	 */
	String payAccount;
	String amountText;
	String openBranch;
	String selectedBranch;
	String flowAmount;
	
	/**
	 * 优惠套餐
	 */
	ArrayList discountNames = new ArrayList();    // 名称
	/**
	 * discountIds and discountValues line up by index with discountNames, so one index gives a
	 * package's name, id and price; FlowLimitDialog gets the names and values, with
	 * selectedDiscountIndex marking the current pick.
	 */
	ArrayList discountIds = new ArrayList();      // 编号
	ArrayList discountValues = new ArrayList();   // 价格
	/**
	 * Locale.US symbols keep a dot as the decimal separator whatever the device locale, so 3.5
	 * formats as "3.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
	int selectedDiscountIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_phone_data_useage_recharge);
		
		CodeTables.count = 0; // 选择的卡编号初始化
		
		initTitleBar();      // 标题
		initPayAccount();    // 支付账户选择
		initPhoneInput();    // 手机号码
		initContactPicker(); // 联系人
		initRechargeButton();// 充值按钮
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle("流量充值");
		titleBar.setOnTitleBarClickListener(new RechargeTitleClickListener(this));
	}

	private void initPayAccount() {
		payAccountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		canUseMoneyView = (TextView) findViewById(ResourceIds.canUseMoney);
		accountLabels = new ArrayList();
		accountNumbers = new ArrayList();
		
		// 卡历史中签约标志为 2 的账户
		for (int i = 0; i < CodeTables.history.size(); i++) {
			// Only accounts whose signFlag is "2" are offered. An entry without signFlag throws
			// here, and if none match, no default account is set below.
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
				accountLabels.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
				accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
			}
		}

		// With no signed account, the spinner gets no data or listener and no balance is queried,
		// so payAccount stays null.
		if (accountLabels.isEmpty()) {
			return;
		}
		payAccountSpinner.setText(accountLabels.get(0).toString());
		payAccountSpinner.setData(accountLabels);
		payAccountSpinner.setOnSpinnerItemClickListener(new PayAccountSelectListener(this));

		// The first signed account becomes the default pay account, and its balance is requested
		// right away.
		payAccount = accountNumbers.get(0).toString();
		queryAccount();
	}

	/**
	 * Queries the account in payAccount, which must be set first; the reply goes to
	 * BalanceResponseHandler2 with this activity.
	 */
	final void queryAccount() {
		final List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", payAccount));
		
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosAccountQuery.do", params);
		request.setResponseCallback(new BalanceResponseHandler2(this));
	}

	private void initPhoneInput() {
		phoneInput = (AutoCompleteTextView) findViewById(ResourceIds.actv);
		carrierView = (TextView) findViewById(ResourceIds.tv_yys);
		addDiscountView = (TextView) findViewById(ResourceIds.tv_yhj_add);
		discountSelectedView = (TextView) findViewById(ResourceIds.tv_mz_selected);
		resultLayout = (LinearLayout) findViewById(ResourceIds.ll_result_show);
		discountView = (TextView) findViewById(ResourceIds.tv_mz);
		priceView = (TextView) findViewById(ResourceIds.tv_price);
		descView = (TextView) findViewById(ResourceIds.tv_desc);
		// Every edit of the phone number goes to PhoneNumberWatcher, which holds this activity.
		phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
	}

	/**
	 * Coupon clicks are handled only after this is called; onCreate does not call it.
	 */
	final void initAddDiscount() {
		addDiscountView.setOnClickListener(new CouponClickListener(this));
	}
	
	private void initContactPicker() {
		ImageView picker = (ImageView) findViewById(ResourceIds.ib_pick_contact);
		View.OnClickListener listener = new ContactPickClickListener(this);
		picker.setOnClickListener(listener);
	}
	
	final void initDiscountSelect() {
		discountSelectedView.setOnClickListener(new RechargeRefreshClickListener(this));
	}
	
	final void chooseDiscount() {
		// Packages are offered only for a full 11-digit number; any other length shows a toast
		// instead.
		if (phoneInput.getText().length() == 11) {
			FlowLimitDialog dialog = new FlowLimitDialog(this, discountNames, discountValues, selectedDiscountIndex);
			dialog.show();
			// FlowPackageSelectListener gets the user's pick with this activity, after the dialog
			// is shown.
			dialog.setSelectionListener(new FlowPackageSelectListener(this));
		} else {
			ToastUtils.showAltToast(this, "请输入11位的手机号码");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 returns a contact URI, and its id selects that contact's phone rows.
		if (resultCode == RESULT_OK && requestCode == 1) {
			Uri contactData = data.getData();
			long contactId = ContentUris.parseId(contactData);
			
			ContentResolver resolver = getContentResolver();
			String selection = Phone.CONTACT_ID + " = ?";
			String[] args = {contactId + ""};
			String[] projection = {Phone.NUMBER};
			Cursor cursor = resolver.query(Phone.CONTENT_URI, projection, selection, args, null);
			// Only the first phone row is used; if the contact has none, the input is left as it
			// was.
			if (cursor.moveToFirst()) {
				String number = cursor.getString(0);
				String num;
				// A +86 prefix and all spaces are removed: "+86 123 4567 8901" gives
				// "12345678901".
				if (number.startsWith("+86")) {
					num = number.replace("+86", "").replace(" ", "").trim();
				} else {
					 num = number.replace(" ", "").trim();
				}
				phoneInput.setText(num);
				// Moves the cursor to the end of the new number.
				phoneInput.setSelection(num.length());
			}
			cursor.close();
		} else if (resultCode == 4 && requestCode == 2) {
			double amount = data.getIntExtra("AMT", 0);
			addDiscountView.setText("¥" + moneyFormat.format(amount));
			// The shown price never goes below zero: with pendingPrice 10, a coupon of 3 shows
			// "7.00元" and a coupon of 15 shows "0.00元".
			if (amount >= pendingPrice) {
				priceView.setText("0.00元");
			} else {
				priceView.setText(moneyFormat.format(pendingPrice - amount) + "元");
			}
		}
	}

	private void initRechargeButton() {
		rechargeButton = (ButtonView) findViewById(ResourceIds.btn_flow_limit_recharge_ok);
		rechargeButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}
}
