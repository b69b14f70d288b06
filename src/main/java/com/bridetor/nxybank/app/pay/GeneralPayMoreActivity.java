/*
 * Lets the payer choose one of the signed accounts before going on to scan a payment code. Entries
 * in CodeTables.history whose signFlag is "2" fill three parallel lists: masked account numbers
 * for the spinner, raw numbers for requests, and account names. The first account is selected, and
 * its balance is requested from "iosAccountDetail.do", with the reply handled by a callback. The
 * shared index CodeTables.count picks which entry refreshViews shows, so the listeners that change
 * it must call refreshViews afterwards.
 */
package com.bridetor.nxybank.app.pay;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class GeneralPayMoreActivity extends BaseActivity {

	private TitleBar titleBar;

	TextView accountNameView;
	TextView balanceView;
	SpinnerView accountSpinner;
	private ButtonView nextButton = null;
	String payAccountNo;

	/**
	 * Parallel to accountNoList and accountNameList: the same index is the same account, raw here
	 * and masked there.
	 */
	ArrayList rawAccountNoList;
	ArrayList accountNoList;
	private List accountNameList;
	/**
	 * Starts empty; refreshViews shows no balance until another class fills it.
	 */
	private ArrayList balanceList;

	private TableRow balanceRow;

	String selectedAccountNo;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("我要付款");
		titleBar.setOnTitleBarClickListener(new PayMoreCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_pay_more);
		
		initTitleBar();
		initAccountViews();
		refreshViews();
		initNextButton();
	}

	private void initAccountViews() {
		balanceRow = (TableRow) findViewById(ResourceIds.balanceAvailable);
		balanceRow.setVisibility(View.VISIBLE);
		balanceView = (TextView) findViewById(ResourceIds.CanUseMoney);
		accountNameView = (TextView) findViewById(ResourceIds.accountNameTextView);
		// 显示已签约账户列表
		accountSpinner = (SpinnerView) findViewById(ResourceIds.paymentAccount);
		Resources rs = getResources();
		Drawable spinnerIcon = rs.getDrawable(DrawableRes.spinner_icon);
		accountSpinner.setHint("选择后下方直接弹出账户余额");
		accountNoList = new ArrayList();
		rawAccountNoList = new ArrayList();

		accountNameList = new ArrayList();
		balanceList = new ArrayList();
		accountNameList.clear();
		balanceList.clear();
		for (int i = 0; i < CodeTables.history.size(); i++) {
			// Each history entry needs a "signFlag" value, since equals is called on it directly.
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
				accountNoList.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get((i)))
						.get("accountNo")));
				rawAccountNoList.add((String) ((Map) CodeTables.history.get((i))).get("accountNo"));
				accountNameList.add((String) ((Map) CodeTables.history.get((i))).get("accountName"));
			}
		}

		// Resets the shared index to the first account, to match the default selection below.
		CodeTables.count = 0;
		if (accountNoList != null && accountNoList.size() > 0) {
			accountSpinner.setText((String) accountNoList.get(0));
		}
		if (rawAccountNoList != null && rawAccountNoList.size() > 0) {
			// With no signed accounts, this stays null and the balance request is still sent with
			// it.
			selectedAccountNo = (String) rawAccountNoList.get(0);
		}
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", selectedAccountNo));
		HttpRequestManager requester = new HttpRequestManager();
		requester.send(this, "iosAccountDetail.do", params);
		requester.setResponseCallback(new GeneralPayMoreBalanceCallback(this));
		accountSpinner.setData(accountNoList);
		accountSpinner.setOnSpinnerItemClickListener(new GeneralPayMoreAccountSelectListener(this));
	}

	void refreshViews() {
		if (accountNoList != null && accountNoList.size() > 0) {
			// CodeTables.count must be a valid index; the account number and name lists are filled
			// in the same loop, so they have the same size.
			accountSpinner.setText(((String) accountNoList.get(CodeTables.count)).toString());
		}
		if (accountNameList != null && accountNameList.size() > 0) {
			accountNameView.setText(((String) accountNameList.get(CodeTables.count)).toString());
		}
		if (balanceList != null && balanceList.size() > 0) {
			balanceView.setText(((String) balanceList.get(CodeTables.count)).toString());
		}
	}

	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton.setOnClickListener(new GeneralPayMoreCaptureClickListener(this));
	}
}
