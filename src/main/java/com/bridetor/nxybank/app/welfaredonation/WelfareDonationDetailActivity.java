/*
 * Collects a donation's details. The recipient name and account arrive as the intent extras
 * "rcvName" and "rcvAcc", and the payer picks one of the signed accounts from a spinner. onCreate
 * resets CodeTables.count to 0, builds the views, fills the spinner and at once queries the first
 * account through iosAccountQuery.do, whose reply goes to SubAccountBalanceCallback. Amount edits
 * go to AmountTextWatcher, spinner picks to AccountSelectListener and the confirm button to
 * DonateConfirmClickListener.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: WelfareDonationDetailActivity.java
 * @Description: 捐款填写信息
 */
public class WelfareDonationDetailActivity extends BaseActivity
{
	private TextView	   recNameView        = null;
	private TextView 	recAccountView     = null;

	TextView 	accountMoneyView  = null;
	EditText 	payAmountEdit = null;
	EditText 	payRemEdit    = null;
	private SpinnerView payUseSpinner     = null;
	private ButtonView 	okButton          = null;

	private TitleBar titleBar = null;
	Intent intent;

	/**
	 * Display list for the spinner. When CodeTables.getCheckEnabled() is true its entries are
	 * masked by StringMasker.formatCardNumber, and fullAccountNumbers holds the raw numbers at the
	 * same indexes.
	 */
	private ArrayList accountNumbers 	  = new ArrayList();
	private ArrayList fullAccountNumbers  = new ArrayList();

	private String accountNo;

	private int	    selectedIndex;

	String	branchName   = null;

	final void queryAccount(int count)
	{
		// The spinner reports -1 when nothing is chosen, and that case is mapped to the first
		// account.
		selectedIndex = payUseSpinner.getSeletedItem();

		if (selectedIndex == -1)
		{
			selectedIndex = 0;
		}

		// With checking enabled the spinner shows masked numbers, so the raw number is taken from
		// the parallel list to send the full account to the server.
		if (CodeTables.getCheckEnabled())
		{
			this.accountNo = ((String) fullAccountNumbers.get(selectedIndex)).toString();
		}
		else
		{
			this.accountNo = ((String) accountNumbers.get(selectedIndex)).toString();
		}

		List nvps = new ArrayList();
		nvps.add(new BasicNameValuePair("accountNo", this.accountNo));

		HttpRequestManager httpRequestManager = new HttpRequestManager();
		httpRequestManager.send(this, "iosAccountQuery.do", nvps);
		httpRequestManager.setResponseCallback(new SubAccountBalanceCallback(this));
	}

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("填写捐款信息");
		titleBar.setOnTitleBarClickListener(new DetailActivityCallback(this));
	}

	private void initOkButton()
	{
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new DonateConfirmClickListener(this));
	}

	private void loadPayAccounts()
	{
		int i;

		// Only history entries whose signFlag is "2" become payment accounts. Both lists grow in
		// the same step, so an index chosen in the spinner selects the same account in each.
		for (i = 0; i < CodeTables.history.size(); ++i)
		{
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2"))
			{
				if (CodeTables.getCheckEnabled())
				{
					this.accountNumbers.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
					this.fullAccountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
				}
				else
				{
					this.accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
				}

			}
		}

		this.payUseSpinner.setHint("请选择付款账号");

		// Preselects the first account; if no history entry matched, get(0) throws
		// IndexOutOfBoundsException.
		this.payUseSpinner.setText((String) this.accountNumbers.get(0));
		this.payUseSpinner.setData(accountNumbers);

		// Queries the preselected account before the item listener is attached, so the first query
		// runs without any user selection.
		queryAccount(0);

		this.payUseSpinner.setOnSpinnerItemClickListener(new AccountSelectListener(this));
	}

	private void initViews()
	{
		recNameView = (TextView) findViewById(ResourceIds.recAnBank);
		recAccountView = (TextView) findViewById(ResourceIds.recAccountID);

		accountMoneyView = (TextView) findViewById(ResourceIds.accountMoney);

		payAmountEdit = ((EditText) findViewById(ResourceIds.payAmount));
		payRemEdit = ((EditText) findViewById(ResourceIds.payRem));

		payUseSpinner = ((SpinnerView) findViewById(ResourceIds.payUse));

		intent = getIntent();

		this.recNameView.setText(intent.getStringExtra("rcvName"));
		this.recAccountView.setText(intent.getStringExtra("rcvAcc"));

		payAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation_detail);
		CodeTables.count = 0;
		initTitleBar();
		// initViews must run before loadPayAccounts, which uses the payUseSpinner found there.
		initViews();
		loadPayAccounts();
		initOkButton();
	}
}
