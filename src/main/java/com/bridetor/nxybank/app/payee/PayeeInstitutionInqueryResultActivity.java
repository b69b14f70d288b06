/*
 * Shows the institution search results passed in through the launching intent, as a list without
 * pull-to-refresh or load-more. Before the adapter is built, each result map is stamped with the
 * payee bank name from the same extras. A title-bar back listener and an item click listener are
 * then attached.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.payee.adapter.BankInfoAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.List;
import java.util.Map;

/**
 * 查询结果列表
 */
@SuppressLint("Registered")
public class PayeeInstitutionInqueryResultActivity extends BaseActivity {

	private XListView listView = null;

	private TitleBar titleBar;

	private BankInfoAdapter adapter;

	List bankInfoList;
	private String payeeBankName;

	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("所属机构");
		titleBar.setOnTitleBarClickListener(new InstitutionResultBackListener(this));
	}

	@SuppressWarnings("unchecked")
	private void initList() {
		listView = (XListView) this.findViewById(ResourceIds.list);
		// Both pull gestures are turned off because the whole result set arrives at once in the
		// extras.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// When the intent has no extras, bankInfoList stays null and is passed to the adapter as
		// is.
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			bankInfoList = (List) extra.getSerializable("bankInfo");
			payeeBankName = extra.getString("payeeBankName");
			// Each map is changed in place. For example, with two results and payeeBankName "X",
			// both maps gain the entry payeeBankName=X, so rows and clicks can read it.
			for (int i =0; i < bankInfoList.size(); i ++){
			    Map<String, String> map = (Map<String, String>) bankInfoList.get(i);
		        map.put("payeeBankName", payeeBankName);
			}
		}
		adapter = new BankInfoAdapter(bankInfoList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new InstitutionItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_payee_institution_inquery_result);
		initTitleBar();
		initList();
	}

}
