/*
 * Shows the welfare donation screen: onCreate sets the layout, configures the title bar and then
 * asks the server for the donation list. The request to iosDonation.do carries no parameters, and
 * its reply goes to DonationQueryCallback, which is given this activity.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: WelfareDonationActivity.java
 * @Description: 公益捐款
 */
public class WelfareDonationActivity extends BaseActivity
{
	private TitleBar titleBar = null;
	/**
	 * Package-private, as is items, so classes in this package, such as the callbacks built with
	 * this activity, can reach them.
	 */
	XListView	listView  = null;
	List		items	  = new ArrayList();

	private void loadDonations()
	{
		listView = (XListView) findViewById(ResourceIds.list);
		// Both pull gestures are turned off, so the list shows one fetched result with no
		// pull-to-refresh or load-more.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		List params = new ArrayList();
		HttpRequestManager httpRequestManager = new HttpRequestManager();
		httpRequestManager.send(this, "iosDonation.do", params);
		httpRequestManager.setResponseCallback(new DonationQueryCallback(this));
	}

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("公益捐款");
		titleBar.setOnTitleBarClickListener(new DonationActivityCallback(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation);
		initTitleBar();
		loadDonations();
	}
}
