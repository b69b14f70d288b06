/*
 * Lists the user's personal loans. onCreate sets the layout, the title bar and the list, and the
 * list setup starts a request to iosPersonalLoanList.do whose reply goes to a
 * PersonalLoanListCallback bound to this activity. Row taps go to a LoanItemClickListener.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.personalloan.adapter.LoanListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class PersonalLoanMainActivity extends BaseActivity {
	private TitleBar titleBar = null;
	List loanList;
	LoanListAdapter adapter;
	XListView listView = null;

	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("个人贷款");
		titleBar.setOnTitleBarClickListener(new PersonalLoanMainErrorHandler(
				this));
	}

	// 初始化界面
	private void initViews() {
		listView = (XListView) this.findViewById(ResourceIds.loan_list);
		loanList = new ArrayList();
		// Both pull gestures are off, so the list is loaded only by the single request below.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new LoanItemClickListener(this));

		loadLoanList();
	}

	// 加载条目
	private void loadLoanList() {
		// The account number comes from the Map stored in CodeTables.history at index
		// CodeTables.count; the casts require that entry to be a Map with a String under
		// accountNo, and any other type throws ClassCastException.
		String accountNo = (String) ((Map) CodeTables.history.get(CodeTables.count))
				.get("accountNo");
		List args = new ArrayList();
		args.add(new BasicNameValuePair("accountNo", accountNo));

		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosPersonalLoanList.do", args);
		requestManager.setResponseCallback(new PersonalLoanListCallback(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_personal_loan_main);
		initTitleBar();
		initViews();
	}
}
