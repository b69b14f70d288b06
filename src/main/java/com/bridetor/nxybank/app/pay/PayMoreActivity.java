/*
 * Sets up the "pay" screen from a list of UserInfo objects passed in the "listobj" intent extra.
 * Values from b() fill accountNos and values from c() fill accountNames, in matching order. The
 * first entry of each is shown, and the spinner lists the accountNos values.
 * PayMoreAccountSelectListener, PayMoreNextClickListener and PayMoreCloseListener2 receive this
 * activity and handle selection, submit and the title bar.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.pay.model.UserInfo;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PayMoreActivity extends BaseActivity {
	private TitleBar titleBar;
	TextView accountNameText;
	SpinnerView accountSpinner;
	ArrayList accountNos;
	List accountNames;
	private ButtonView nextButton = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_pay_more);
		initTitleBar();
		initAccountViews();
		initNextButton();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("我要付款");
		titleBar.setOnTitleBarClickListener(new PayMoreCloseListener2(this));
	}

	private void initAccountViews() {
		accountNameText = (TextView) findViewById(ResourceIds.accountNameTextView);
		accountSpinner = (SpinnerView) findViewById(ResourceIds.paymentAccount);
		getResources().getDrawable(DrawableRes.spinner_icon);
		accountSpinner.setHint("选择后下方直接弹出账户余额");
		accountNos = new ArrayList();
		accountNames = new ArrayList();
		// The "listobj" extra must be present, since a null list makes the for-each below throw.
		ArrayList<UserInfo> infoList = (ArrayList<UserInfo>) getIntent()
				.getSerializableExtra("listobj");
		for (UserInfo info : infoList) {
			accountNos.add(info.b());
			accountNames.add(info.c());

		}
		// With an empty list both size checks fail, so the spinner and the name view keep their
		// layout defaults.
		if (accountNos != null && accountNos.size() > 0) {
			accountSpinner.setText(accountNos.get(0).toString());
		}

		if (accountNames != null && accountNames.size() > 0) {
			accountNameText.setText(accountNames.get(0).toString());
		}

		// The spinner items are the unmasked accountNos values, unlike the masked numbers shown on
		// GeneralReceActivity.
		accountSpinner.setData(accountNos);
		accountSpinner
				.setOnSpinnerItemClickListener(new PayMoreAccountSelectListener(
						this));

	}

	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton.setOnClickListener(new PayMoreNextClickListener(this));
	}

}
