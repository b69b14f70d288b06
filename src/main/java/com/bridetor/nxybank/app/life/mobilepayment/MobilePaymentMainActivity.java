/*
 * Collects a phone number, an amount and a paying account for a payment. The phone field can be
 * typed, watched by PhoneNumberWatcher, or filled in onActivityResult from a contact returned to
 * this activity. Only history accounts whose signFlag is "2" are offered. The first one is
 * preselected, and an iosAccountQuery.do request for it is sent during creation, with the reply
 * going to AccountQueryResponseHandler. The contacts button, watcher, spinner listener and next
 * button handler each receive this activity and can reach its package-visible fields.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 手机缴费主页面
 * 
 */
public class MobilePaymentMainActivity extends BaseActivity {
	private TitleBar titleBar;
	EditText phoneEdit;
	EditText amountEdit;
	TextView balanceText;
	SpinnerView accountSpinner;
	String cachedAccountName;
	String defaultAccountNo;
	String cachedPhone;
	String cachedAmount;
	String selectedAccount;
	private ArrayList accountLabels;
	ArrayList accountNos;
	int selectedIndex;
	private ButtonView nextButton = null;
	private Button addressButton = null;
	private ArrayList phoneNumList = new ArrayList();
	private ArrayList namesList = new ArrayList();
	String lastPhone = null;
	String lastAmount = null;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle(getResources().getString(StringIds.app_ydhf));
		titleBar.setOnTitleBarClickListener(new MainNavigationCallback(this));
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(ResourceIds.payPhoneNumber);
		addressButton = (Button) findViewById(ResourceIds.btnMailList);
		balanceText = (TextView) findViewById(ResourceIds.CanUseMoney);
		amountEdit = (EditText) findViewById(ResourceIds.payMoney);
		addressButton.setOnClickListener(new ContactsButtonListener(this));
		phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
	}

	private void initAccountSpinner() {
		accountSpinner = (SpinnerView) this.findViewById(ResourceIds.paymentAccount);
		Resources res = this.getResources();
		@SuppressWarnings("unused")
		Drawable rightIcon = res.getDrawable(DrawableRes.spinner_icon);
		accountSpinner.setHint("选择后下方直接弹出账户余额");
		accountLabels = new ArrayList();
		accountNos = new ArrayList();
		// Only history entries whose signFlag is the string "2" are offered, and an entry with no
		// signFlag throws on equals. Labels are masked, and accountNos keeps the raw numbers at
		// the same index.
		for (int i = 0; i < CodeTables.history.size(); i++) {
			if (((String) ((Map) CodeTables.history.get(i)).get("signFlag"))
					.equals("2")) {
				accountLabels.add(StringMasker
						.formatCardNumber(((String) ((Map) CodeTables.history
								.get(i)).get("accountNo"))));
				accountNos.add(((String) ((Map) CodeTables.history.get(i))
						.get("accountNo")));
			}
		}
		// With at least one account, the first is shown and its number becomes defaultAccountNo,
		// and an account query for it is sent at once. With none, the spinner keeps its hint and
		// no request is sent.
		if (accountLabels != null && accountLabels.size() > 0) {
			accountSpinner.setText(accountLabels.get(0).toString());

			defaultAccountNo = ((String) (accountNos.get(0))).toString();
			System.out.println("默认获取账户号accountNo为: "
					+ ((String) (accountNos.get(0))).toString());

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (accountNos != null && accountNos.size() > 0) {
				defaultAccountNo = ((String) (accountNos.get(0))).toString();
			}
			params.add(new BasicNameValuePair("accountNo", defaultAccountNo));
			HttpRequestManager requstManager = new HttpRequestManager();
			requstManager.send(MobilePaymentMainActivity.this,
					"iosAccountQuery.do", params);
			requstManager
					.setResponseCallback(new AccountQueryResponseHandler(this));
		}
		// Later picks in the spinner go to AccountSelectListener.
		accountSpinner.setData(accountLabels);
		accountSpinner
				.setOnSpinnerItemClickListener(new AccountSelectListener(this));
	}

	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton.setOnClickListener(new PayButtonClickListener(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result is treated as a picked contact, whatever the request code.
		// ContentUris.parseId takes the contact id from the end of the returned URI, and that
		// contact's phone rows are queried by contact_id.
		if (resultCode == RESULT_OK) {
			// 得到联系人的uri，并解析出联系人id
			Uri uri = data.getData();
			long contactid = ContentUris.parseId(uri);
			// 生成联系人id筛选字符串
			String contact_id = "contact_id = ?";
			// 生成需要筛选的参数数组
			String[] arguments = { contactid + "" };
			// 联系人电话所在的uri
			Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			// 列名数组，获取数据列中关于电话的数据
			String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER };
			// 执行筛选，获得电话的cursor
			Cursor cursor = getContentResolver().query(phoneUri, projection,
					contact_id, arguments, null);
			try {
			// The loop runs at most once. When the cursor has a row, the first number is cleaned
			// and the loop breaks; an empty cursor leaves the phone field as it was.
			while (cursor.moveToFirst()) {
				String phoneNumber1 = cursor.getString(0);
				String phoneNumber2 = null;
				// 处理特殊情况
				if (phoneNumber1.startsWith("+86")) {
					phoneNumber2 = phoneNumber1.replace("+86", "").replace(" ",
							"");
					phoneNumber2 = phoneNumber2.trim();
				} else {
					phoneNumber2 = phoneNumber1.replace(" ", "");
					phoneNumber2 = phoneNumber2.trim();
				}
				phoneEdit.setText(phoneNumber2);
				// Puts the caret after the inserted number.
				phoneEdit.setSelection(phoneNumber2.length());
				break;
			}
			} finally {
				// The cursor is closed in finally, so it is released even if reading a row throws.
				cursor.close();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_mobile_payment_main);
		initTitleBar();
		initViews();
		// initAccountSpinner may start the account query while onCreate is still running, before
		// the next button is wired.
		initAccountSpinner();
		initNextButton();
	}
}
