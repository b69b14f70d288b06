package com.bridetor.nxybank.app.sharesinquiry;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.sharesinquiry.adapter.SharesAccountAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The transactions of one share account ("stockAcct") between "bgnDt" and "endDt": the first page
 * loads at once, pull-to-refresh reloads it and load-more appends the next one.
 */
public class SharesAccountActivity extends BaseActivity {

	Intent intent;
	int pageIndex = 0;
	List transactionList = new ArrayList();
	SharesAccountAdapter adapter;
	XListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_shares_account);
		intent = getIntent();

		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("交易明细");
		titleBar.setOnTitleBarClickListener(text -> ActivityRouter.finishCurrent(this));

		listView = (XListView) findViewById(ResourceIds.list);
		adapter = new SharesAccountAdapter(transactionList, this);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		SharesAccountRefresher refresher = new SharesAccountRefresher(this);
		listView.setOnRefreshListener(refresher);
		listView.setOnLoadListener(new SharesAccountPageLoader(this));
		refresher.onRefresh();
	}
}
