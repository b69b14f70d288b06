package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * @Title: WelfareDonationDetailShowActivity.java
 * @Description: 捐款项目详情
 */
public class WelfareDonationDetailShowActivity extends BaseActivity
{
	private TitleBar	titleBar;
	private ButtonView	okButton;
	Intent				intent;

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("捐款项目");
		titleBar.setOnTitleBarClickListener(new TitleBarClickListener()
		{
			public void onTextClick(String actionText)
			{
				ActivityRouter.finishCurrent(WelfareDonationDetailShowActivity.this);
			}
		});
	}

	private void bindDonation()
	{
		((TextView) findViewById(ResourceIds.recAccountName)).setText(intent.getStringExtra("rcvName"));
		((TextView) findViewById(ResourceIds.recAccount)).setText(StringMasker.groupInFours(intent.getStringExtra("rcvAcc")));
		((TextView) findViewById(ResourceIds.bankName)).setText(intent.getStringExtra("bankName"));
		((TextView) findViewById(ResourceIds.content)).setText(intent.getStringExtra("rcvInfo"));
	}

	/**
	 * 我要捐款: the detail screen takes the recipient under rcvName, rcvAcc and bankName.
	 */
	private void initOkButton()
	{
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundle = new Bundle();
				bundle.putString("rcvName", intent.getStringExtra("rcvName"));
				bundle.putString("rcvAcc", intent.getStringExtra("rcvAcc"));
				bundle.putString("bankName", intent.getStringExtra("bankName"));
				ActivityRouter.startActivityWithBundle(WelfareDonationDetailShowActivity.this, WelfareDonationDetailActivity.class, bundle);
			}
		});
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation_detail_show);
		intent = getIntent();
		initTitleBar();
		bindDonation();
		initOkButton();
	}
}
