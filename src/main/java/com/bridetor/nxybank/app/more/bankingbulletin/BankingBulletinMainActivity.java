/*
 * Lists bank bulletins: onCreate inflates the layout, sets up a title bar that closes the screen,
 * and starts a request to iosBankNoticeQuery.do. BulletinLoadCallback later fills the
 * package-visible bulletins and adapter fields and attaches the adapter to listView, and
 * BulletinItemClickListener handles taps on the rows.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import android.os.Bundle;
import android.widget.ListView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BankingBulletinMainActivity extends BaseActivity {

	private TitleBar titleBar;
	
	/**
	 * Package-visible so that BulletinLoadCallback can set bulletins and adapter and attach the
	 * adapter once the response is parsed.
	 */
	ListView listView;
	List bulletins;
	BulletinAdapter adapter;
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("银行公告");
		titleBar.setOnTitleBarClickListener(new MainBackListener(this));
	}
	
	private void initListView() {
		listView = (ListView) findViewById(ResourceIds.id_banking_bulletin_listview);
		loadBulletins();
		listView.setOnItemClickListener(new BulletinItemClickListener(this));
	}
	
	private void loadBulletins() {
		List params = new ArrayList();
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosBankNoticeQuery.do", params);
		request.setResponseCallback(new BulletinLoadCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.banking_bulletin_layout);
		initTitleBar();
		initListView();
	}
}
