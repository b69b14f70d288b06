/*
 * Shows the ZhouZhouLe query result for one account. onCreate sets up the title bar, then sends
 * the account number received from FinancingZhouZhouLeQueryActivity to iosAccountQuery.do through
 * HttpRequestManager. The reply is handed to ZhouZhouLeAccountsCallback, which is given this
 * activity. The adapter, listView and params fields are package-visible rather than private.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.widget.ListView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FinancingZhouZhouLeQueryListActivity extends BaseActivity{
	private TitleBar titleBar;
	ZhouZhouLeAdapter adapter;
	ListView listView;
	List params;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_zhouzhoule_query_list_layout);
		initTitleBar();
		initViews();
	}
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("周周乐查询");
		titleBar.setOnTitleBarClickListener(new ZhouZhouLeQueryListCallback(FinancingZhouZhouLeQueryListActivity.this));
	}
	private void initViews() {
		listView=(ListView) findViewById(ResourceIds.id_financing_query_listview);
		requestAccountList();
	}
	private void requestAccountList() {
		List requestParams = new ArrayList();
		// Expects the extras set by the query screen, holding an "accountNo" string. That string
		// becomes the only request parameter.
		Bundle bundle = this.getIntent().getExtras();
		requestParams.add(new BasicNameValuePair("accountNo", bundle.getString("accountNo")));
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(FinancingZhouZhouLeQueryListActivity.this,"iosAccountQuery.do",requestParams);
		requestManager.setResponseCallback(new ZhouZhouLeAccountsCallback(FinancingZhouZhouLeQueryListActivity.this));
	}
	

}
