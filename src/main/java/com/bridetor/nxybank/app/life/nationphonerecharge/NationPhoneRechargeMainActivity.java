/*
 * Entry screen for mobile-phone recharge. On creation it resets the shared CodeTables.count and
 * builds the title bar. It then fills the payment-account spinner from the CodeTables.history
 * entries whose signFlag is "2", and queries the balance of the first of those accounts. Next it
 * wires the next-step button, the contact picker, the recharge-amount radio buttons and a watcher
 * on the phone field. A picked contact returns through onActivityResult, which looks up the
 * contact's phone number and writes it into the phone field.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NationPhoneRechargeMainActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	
	private TitleBar titleBar;
	SpinnerView accountSpinner;
	private NameNumberCursorAdapter accountCursorAdapter;
	private AutoCompleteTextView phoneInput;
	/**
	 * Masked account numbers shown in the spinner. Each one is paired by index with the raw number
	 * in rawAccountNumbers.
	 */
	private ArrayList accountNumbers;
	ArrayList rawAccountNumbers;
	/**
	 * Three groups of amount buttons: group 1 offers 20–500, group 2 offers 10–500 and group 3
	 * offers 10–300. Each button gets its own click listener in initAmountButtons.
	 */
	RadioButton group1Amount20Radio;
	RadioButton group1Amount30Radio;
	RadioButton group1Amount50Radio;
	RadioButton group1Amount100Radio;
	RadioButton group1Amount300Radio;
	RadioButton group1Amount500Radio;
	RadioButton group2Amount10Radio;
	RadioButton group2Amount20Radio;
	RadioButton group2Amount30Radio;
	RadioButton group2Amount50Radio;
	RadioButton group2Amount100Radio;
	RadioButton group2Amount300Radio;
	RadioButton group2Amount500Radio;
	RadioButton group3Amount10Radio;
	RadioButton group3Amount20Radio;
	RadioButton group3Amount30Radio;
	RadioButton group3Amount50Radio;
	RadioButton group3Amount100Radio;
	RadioButton group3Amount300Radio;
	LinearLayout group1Layout;
	LinearLayout group2Layout;
	LinearLayout group3Layout;
	String rechargeAmount;
	String orderNo;
	String companyName;
	/**
	 * Raw number of the account used for the balance query. It defaults to the first eligible
	 * account and stays null when no account is eligible.
	 */
	String selectedAccountNo;
	String payAccount;
	String beginDate;
	TextView noticeText;
	TextView balanceText;
	String registMedium;
	TextView couponHintText;
	
	private ArrayList accountRecords = new ArrayList();
	List accountList = new ArrayList();
	String pendingPhone=null;
	String pendingCompany=null;
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle("手机充值");
		titleBar.setOnTitleBarClickListener(new NavigationCallback(this));
	}

	/**
	 * Builds the two parallel account lists, picks a default account and registMedium, sends the
	 * balance query, and then attaches the data and selection listener to the spinner.
	 */
	private void initViews() {

		accountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
		balanceText = (TextView) findViewById(ResourceIds.CanUseMoney);

		accountSpinner.setHint("请选择付款账户");
		accountNumbers = new ArrayList();
		rawAccountNumbers = new ArrayList();
		
		
		// Only history entries whose signFlag is "2" are offered. Each entry must carry a
		// signFlag, or equals would be called on null.
		for (int i = 0; i < CodeTables.history.size(); i++) {
			if (CodeTables.history.get(i).get("signFlag").equals("2")) {
				accountNumbers.add(StringMasker.formatCardNumber(CodeTables.history.get(i).get("accountNo")));
				rawAccountNumbers.add(CodeTables.history.get(i).get("accountNo"));

			}
		}

		// The first eligible account is preselected both in the spinner text and in
		// selectedAccountNo, so the two stay in step.
		if (accountNumbers != null && accountNumbers.size() > 0) {
			accountSpinner.setText((String) accountNumbers.get(0));
		}
		if (rawAccountNumbers != null && rawAccountNumbers.size() > 0) {
			selectedAccountNo = (String) rawAccountNumbers.get(0);
		}

		// registMedium is always taken from the first signed account in AccountStore, whichever
		// account is selected.
		if (AccountStore.getSignedAccounts() != null
				&& AccountStore.getSignedAccounts().size() > 0) {
			registMedium = (String) AccountStore.getSignedAccounts().get(0)
					.get("registMedium");
		}
		
		// query balance
		List params = new ArrayList();
		// If no account qualified, the request still goes out with a null accountNo.
		params.add(new BasicNameValuePair("accountNo", selectedAccountNo));

		// The first eligible account is printed only when at least one exists.
		if (rawAccountNumbers.size() > 0) {
			System.out.println(selectedAccountNo+"一进入是："+rawAccountNumbers.get(0).toString());
		}
		
		// BalanceQueryResponseHandler handles the balance reply.
		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosAccountQuery.do", params);
		httpManager.setResponseCallback(new BalanceQueryResponseHandler(this));
		// The spinner shows the masked list. AccountSelectListener receives this activity when the
		// user picks another account.
		accountSpinner.setData(accountNumbers);
		accountSpinner.setOnSpinnerItemClickListener(new AccountSelectListener(
				this));

	}

	private void initSubmitButton() {
		ButtonView okButton = (ButtonView) findViewById(ResourceIds.btnPhoneczNext);
		okButton.setOnClickListener(new NextStepClickListener(this));
	}

	private void initContactPicker() {

		ImageView contactPicker = (ImageView) findViewById(ResourceIds.ib_pick_contact);
		contactPicker.setOnClickListener(new ContactPickerClickListener(this));
	}

	/**
	 * Looks up all nineteen amount buttons, then gives each one its own listener instance, each
	 * built with this activity.
	 */
	private void initAmountButtons() {
		group1Amount20Radio = (RadioButton) findViewById(ResourceIds.bt1_20);
		group1Amount30Radio = (RadioButton) findViewById(ResourceIds.bt1_30);
		group1Amount50Radio = (RadioButton) findViewById(ResourceIds.bt1_50);
		group1Amount100Radio = (RadioButton) findViewById(ResourceIds.bt1_100);
		group1Amount300Radio = (RadioButton) findViewById(ResourceIds.bt1_300);
		group1Amount500Radio = (RadioButton) findViewById(ResourceIds.bt1_500);
		group2Amount10Radio = (RadioButton) findViewById(ResourceIds.bt2_10);
		group2Amount20Radio = (RadioButton) findViewById(ResourceIds.bt2_20);
		group2Amount30Radio = (RadioButton) findViewById(ResourceIds.bt2_30);
		group2Amount50Radio = (RadioButton) findViewById(ResourceIds.bt2_50);
		group2Amount100Radio = (RadioButton) findViewById(ResourceIds.bt2_100);
		group2Amount300Radio = (RadioButton) findViewById(ResourceIds.bt2_300);
		group2Amount500Radio = (RadioButton) findViewById(ResourceIds.bt2_500);
		
		group3Amount10Radio = (RadioButton) findViewById(ResourceIds.bt3_10);
		group3Amount20Radio = (RadioButton) findViewById(ResourceIds.bt3_20);
		group3Amount30Radio = (RadioButton) findViewById(ResourceIds.bt3_30);
		group3Amount50Radio = (RadioButton) findViewById(ResourceIds.bt3_50);
		group3Amount100Radio = (RadioButton) findViewById(ResourceIds.bt3_100);
		group3Amount300Radio = (RadioButton) findViewById(ResourceIds.bt3_300);
		group1Amount20Radio.setOnClickListener(new UnicomPriceQueryClickListener(this));
		group1Amount30Radio.setOnClickListener(new PriceQuery30ClickListener2(this));
		group1Amount50Radio.setOnClickListener(new PriceQuery50ClickListener2(this));
		group1Amount100Radio.setOnClickListener(new PriceQuery100ClickListener2(this));
		group1Amount300Radio.setOnClickListener(new PriceQuery300ClickListener2(this));
		group1Amount500Radio.setOnClickListener(new PriceQuery500ClickListener(this));
		group2Amount10Radio.setOnClickListener(new PriceQuery10ClickListener(this));
		group2Amount20Radio.setOnClickListener(new PriceQuery20ClickListener2(this));
		group2Amount30Radio.setOnClickListener(new PriceQuery30ClickListener3(this));
		group2Amount50Radio.setOnClickListener(new PriceQuery50ClickListener3(this));
		group2Amount100Radio.setOnClickListener(new PriceQuery100ClickListener3(this));
		group2Amount300Radio.setOnClickListener(new Price300QueryListener(this));
		group2Amount500Radio.setOnClickListener(new Price500QueryListener(this));
		
		group3Amount10Radio.setOnClickListener(new Price10QueryListener(this));
		group3Amount20Radio.setOnClickListener(new PriceQuery20ClickListener(this));
		group3Amount30Radio.setOnClickListener(new PriceQuery30ClickListener(this));
		group3Amount50Radio.setOnClickListener(new PriceQuery50ClickListener(this));
		group3Amount100Radio.setOnClickListener(new PriceQuery100ClickListener(this));
		group3Amount300Radio.setOnClickListener(new PriceQuery300ClickListener(this));
		
		
	}

	private void initPhoneInput() {

		AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(ResourceIds.actv);

		actv.addTextChangedListener(new PhoneNumberWatcher(this, actv));
	}

	/**
	 * Handles any request code, acting only on RESULT_OK. The returned URI is treated as a contact
	 * URI whose last segment is the contact ID.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		phoneInput = (AutoCompleteTextView) findViewById(ResourceIds.actv);
		if (resultCode == Activity.RESULT_OK) {
			Uri uri = data.getData();
			Logger.verbose("NewMessageActivity", uri.toString());
			// query the contact below
			long id = ContentUris.parseId(uri);
			String[] selectionArgs = new String[] { id + "" };
			// Asks only for the NUMBER column of phone rows that belong to that contact ID.
			Cursor cursor = this
					.getContentResolver()
					.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", selectionArgs, null);

			// Only the first phone number found is used. A contact with no number leaves the field
			// unchanged, and the cursor is still closed.
			if (cursor.moveToFirst()) {
				String phone=cursor.getString(0);
				String number;
				// A "+86" prefix is removed and all spaces are stripped, so "+86 123 4567 8901"
				// becomes "12345678901".
				if(phone.startsWith("+86")){
					number=phone.replace("+86", "").replace(" ", "").trim();
				}else{
					number=phone.replace(" ", "").trim();
				}
				phoneInput.setText(number);
				// Moves the caret to the end of the inserted number.
				phoneInput.setSelection(number.length());
			}
			cursor.close();
		}

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layout.activity_phone_recharge_main);
		
		couponHintText = (TextView) findViewById(ResourceIds.tv_yhj2);

		// The shared counter is reset on every creation, before initViews sends any request.
		CodeTables.count=0;
		initTitleBar();
		initViews();
		
		initSubmitButton();

		initContactPicker();

		initAmountButtons();

		initPhoneInput();
		
	}


	@Override
	public void onClick(View v) {

	}


	/**
	 * Reads column 2 of the cursor row at the clicked position as a phone number, writes it into
	 * the phone field and moves the caret to its end.
	 */
	@Override
	public void onItemClick(AdapterView l, View view, int position, long id) {
		Cursor c = (Cursor) accountCursorAdapter.getItem(position);

		String phone = c.getString(2);
		phoneInput.setText(phone);
		phoneInput.setSelection(phone.length());

	}

}
