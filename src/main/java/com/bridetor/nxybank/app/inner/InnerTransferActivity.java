/*
 * Builds a transfer form. It shows one card page per CodeTables.history entry whose signFlag is
 * "2", with a matching dot per page, and wires the payee, account, amount and purpose inputs to
 * listener classes, a purpose spinner filled from a string array, and an OK button. Card pages and
 * accountNumbers come from CodeTables.history, while balance queries index into AccountStore's
 * account list. onResume queries again at CodeTables.count, which onCreate resets to 0.
 * onActivityResult fills the payee from request 0 and a phone number from the contacts on request
 * 1.
 */
package com.bridetor.nxybank.app.inner;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class InnerTransferActivity extends BaseActivity {
	private TitleBar titleBar;
	private ViewPager viewPager;
	private AdvertPagerAdapter pagerAdapter;
	/**
	 * One dot view per card page, in the same order as pageViews; the dot at index 0 starts with
	 * the selected background.
	 */
	ArrayList<View> pageDots;
	ImageView accNameIcon;
	ImageView accNameLine;
	ImageView recAccountLine;
	ImageView payAmountLine;
	ImageView payRemLine;
	EditText accNameEdit;
	EditText recAccountEdit;
	EditText payAmountEdit;
	EditText payRemEdit;
	EditText payAmountLargeEdit;
	EditText phoneEdit;
	EditText payUseEdit;
	LinearLayout largeMoneyLayout;
	Spinner payUseSpinner;
	private ButtonView okButton;
	/**
	 * Inflated card views, one per history entry with signFlag "2", in history order.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	int selectedIndex = 0;
	/**
	 * Raw list of purpose strings handed to the spinner adapter, in the order of the resource
	 * array.
	 */
	ArrayList payUseOptions = new ArrayList();
	/**
	 * Set by queryAccountInfo from AccountStore, not from accountNumbers.
	 */
	String selectedAccountNo;
	/**
	 * Account numbers of the card pages, added in step with pageViews so index i names the card on
	 * page i.
	 */
	ArrayList accountNumbers = new ArrayList();
	private View currentCardView = null;
	Double amount = 0.00;
	/**
	 * Looked up in initViewPager rather than initInputViews, and unchecked by onActivityResult
	 * when a saved payee is picked.
	 */
	ToggleButton payeeToggle = null;

	/**
	 * Removes every character that is not an ASCII letter or in the range U+4E00 to U+9FA5, then
	 * trims; e.g. "Li 3四!" becomes "Li四".
	 */
	public static String stripInvalidChars(String text) {
		String pattern = "[^a-zA-Z\u4E00-\u9FA5]";
		return Pattern.compile(pattern).matcher(text).replaceAll("").trim();
	}

	/**
	 * When AccountStore is empty, no request is sent. A position past the list end throws.
	 */
	void queryAccountInfo(int position) {
		// Looks up the account at the given position and remembers it before the request is built.
		if (AccountStore.getAccountNos() != null && AccountStore.getAccountNos().size() > 0) {
			this.selectedAccountNo = AccountStore.getAccountNos().get(position).toString();
		} else {
			return;
		}
		// The request carries a single accountNo pair.
		List accountReq = new ArrayList();
		accountReq.add(new BasicNameValuePair("accountNo", this.selectedAccountNo));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosAccountQuery.do", accountReq);
		// The callback is set after send, and BalanceQueryCallback receives the same position that
		// was queried.
		manager.setResponseCallback(new BalanceQueryCallback(this, position));
	}

	/**
	 * Called once per inflated card: fills its number view with the formatted account and gives
	 * its info button an AccountInfoClickListener.
	 */
	private void bindBankCard(View view, String accountNumber) {
		((TextView) view.findViewById(ResourceIds.bankId)).setText(StringMasker.formatCardNumber(accountNumber));
		((Button) view.findViewById(ResourceIds.bankInfo)).setOnClickListener(new AccountInfoClickListener(this));
	}

	private void initContactPicker() {
		ImageView pickContactBtn = (ImageView) findViewById(ResourceIds.ib_pick_contact);
		phoneEdit = (EditText) findViewById(ResourceIds.phoneNumber);
		pickContactBtn.setOnClickListener(new ContactPickClickListener(this));
	}

	/**
	 * Accepts exactly 11 digits starting with 13, 15 (third digit anything but 4), 17 or 18
	 * followed by any digit; e.g. "13812345678" passes and "15412345678" fails.
	 */
	public static boolean isValidPhone(String phone) {
		if (phone.length() != 11)
			return false;
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$";
		return Pattern.compile(regex).matcher(phone).matches();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("行内转账");
		titleBar.setOnTitleBarClickListener(new GoHomeCallback(this));
	}

	private void initViewPager() {
		int imgWidth = 0;
		int imgHeight = 0;
		int pagerWith = 0;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so the option fields are filled without building a bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), DrawableRes.bank_bg, options);
		imgWidth = options.outWidth;
		// Sizes are scaled by inTargetDensity / inDensity with multiplication first; e.g. bounds
		// 300x180 with densities 160 and 480 give a 900x540 pager.
		imgHeight = options.outHeight * options.inTargetDensity / options.inDensity;
		pagerWith = imgWidth * options.inTargetDensity / options.inDensity;
		viewPager = (ViewPager) findViewById(ResourceIds.viewpager);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(pagerWith, imgHeight);
		p.gravity = Gravity.CENTER_HORIZONTAL;
		viewPager.setLayoutParams(p);
		for (int i = 0; i < CodeTables.history.size(); i++) {
			LayoutInflater mInflater = LayoutInflater.from(this);
			// Only entries whose signFlag equals "2" get a page; an entry with no signFlag throws
			// NullPointerException.
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
				this.currentCardView = mInflater.inflate(Layout.item_card, null);
				this.pageViews.add(this.currentCardView);
				bindBankCard(this.currentCardView, (String) ((Map) CodeTables.history.get(i)).get("accountNo"));
				this.accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
			}
			// This log runs once per history entry, inside the loop.
			AppLog.info("qgy", "ConnData.accountInfo:" + CodeTables.history);
		}
		// Points currentCardView at the first page instead of the last card inflated; it stays
		// null when no entry qualified.
		if (this.pageViews.size() > 0) {
			this.currentCardView = ((View) this.pageViews.get(0));
		}
		// Has to run after pageViews is filled, because it creates one dot per page.
		initPageDots();
		payeeToggle = (ToggleButton) findViewById(ResourceIds.payeeButton);
		// Queries AccountStore's first account, which comes from a different list than
		// accountNumbers.
		queryAccountInfo(0);
	}

	private void initInputViews() {
		phoneEdit = (EditText) findViewById(ResourceIds.phoneNumber);

		accNameIcon = (ImageView) findViewById(ResourceIds.accName_icon);
		accNameIcon.setOnClickListener(new PayeeSelectClickListener(this));
		accNameLine = (ImageView) findViewById(ResourceIds.accName_line);
		accNameEdit = (EditText) findViewById(ResourceIds.accName);
		accNameEdit.setOnFocusChangeListener(new IconFocusListener(this));
		accNameEdit.addTextChangedListener(new PayeeNameWatcher(this));
		recAccountLine = (ImageView) findViewById(ResourceIds.recAccount_line);
		recAccountEdit = (EditText) findViewById(ResourceIds.recAccount);
		recAccountEdit.setOnFocusChangeListener(new RecAccountFocusListener(this));
		payAmountLine = (ImageView) findViewById(ResourceIds.payAmount_line);
		payAmountEdit = (EditText) findViewById(ResourceIds.payAmount);
		payAmountEdit.setOnFocusChangeListener(new AmountFocusListener(this));
		payAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
		payRemLine = (ImageView) findViewById(ResourceIds.payRem_line);
		payRemEdit = (EditText) findViewById(ResourceIds.payRem);
		payRemEdit.setOnFocusChangeListener(new PurposeFocusListener(this));
		payAmountLargeEdit = (EditText) findViewById(ResourceIds.payAmountLa);
		largeMoneyLayout = (LinearLayout) findViewById(ResourceIds.largeMoney);
	}

	private void initPayUseSpinner() {
		payUseSpinner = (Spinner) findViewById(ResourceIds.payUse);
		payUseEdit = (EditText) findViewById(ResourceIds.et_payUse);
		String[] payItem = getResources().getStringArray(IdRes.payUse);
		// Spinner options follow the resource array's order.
		for (String pudemo : payItem) {

			this.payUseOptions.add(pudemo);
		}
		SpinnerTitleAdapter adp = new SpinnerTitleAdapter(this,
				payUseOptions);
		adp.setRightDrawable(DrawableRes.spinner_icon2);
		payUseSpinner.setAdapter(adp);
		AppLog.info("qgy", "payUse" + payUseSpinner.getAdapter());
		payUseSpinner.setOnItemSelectedListener(new TransferSpinnerItemListener(this));
	}

	private void initOkButton() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new TransferConfirmClickListener(this));
	}

	private void initPageDots() {
		pagerAdapter = new AdvertPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new AdvertPageChangeListener(this));

		pageDots = new ArrayList<View>();

		LinearLayout layPoints = (LinearLayout) findViewById(ResourceIds.pagedot);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int iNumPointW = 0;
		// Dot size in pixels is chosen by screen width: e.g. 480 gives 8, 720 gives 20, 1080 gives
		// 55, and anything wider gives 60; each dot is a square of that size.
		if (screenWidth <= 480)
			iNumPointW = 8;
		else if (screenWidth <= 540)
			iNumPointW = 16;
		else if (screenWidth <= 720)
			iNumPointW = 20;
		else if (screenWidth <= 1080) {
			iNumPointW = 55;
		}
		else {
			iNumPointW = 60;
		}

		// One layout object is shared by all dots.
		LinearLayout.LayoutParams pointWater = new LinearLayout.LayoutParams(
				iNumPointW, iNumPointW);
		for (int i = 0; i < this.pageViews.size(); i++) {
			View display = new View(this);
			if (i == 0)
				display.setBackgroundResource(DrawableRes.slide_adv_selected);
			else {
				display.setBackgroundResource(DrawableRes.slide_adv_normal);
			}

			this.pageDots.add(display);

			layPoints.addView(display, pointWater);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 returns a chosen payee; the toggle is cleared so the picked
		// payee is not treated as a new one.
		if ((resultCode == RESULT_OK) && (requestCode == 0)) {
			accNameEdit.setText(data.getStringExtra("recAccountName"));
			recAccountEdit.setText(data.getStringExtra("recAccount"));
			payeeToggle.setChecked(false);
		} else if ((resultCode == RESULT_OK) && (requestCode == 1) && (resultCode == RESULT_OK)) {
			// Request 1 returns a contact URI, and its id is used to query that contact's phone
			// rows.
			Uri contactData = data.getData();
			long contactId = ContentUris.parseId(contactData);
			String[] arg2 = { String.valueOf(contactId) };

			Cursor c2 = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { "data1" }, "contact_id = ?", arg2, null);
			// Only the first phone row is used; with no rows the phone field is left unchanged.
			if (c2.moveToFirst()) {
				String contactPhoneNumber = c2.getString(0);
				String phoneNum = "";
				if (contactPhoneNumber.startsWith("+86")) {
					// "+86" and spaces are stripped, e.g. "+86 138 1234 5678" becomes
					// "13812345678".
					phoneNum = contactPhoneNumber.replace("+86", "").replace(" ", "").trim();
				} else {
					phoneNum = contactPhoneNumber.replace(" ", "").trim();
				}
				this.phoneEdit.setText(phoneNum);
				// Puts the cursor after the last character of the inserted number.
				this.phoneEdit.setSelection(phoneNum.length());
			}
			// The cursor is closed whether or not a row was found.
			c2.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_inner_transfer);
		initTitleBar();
		// onResume queries the account at CodeTables.count, so resetting it here means the first
		// resume queries index 0 again, after initViewPager has already queried it.
		CodeTables.count = 0;
		initViewPager();
		initContactPicker();
		initInputViews();
		initPayUseSpinner();
		initOkButton();
		// The soft keyboard stays hidden when the form first opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	protected void onResume() {
		super.onResume();
		queryAccountInfo(CodeTables.count);
	}
}
