/*
 * Lists the payee institution categories taken from a string-array resource, as a fixed list with
 * no pull-to-refresh or load-more. initList turns each array entry into a one-key map under
 * "bankTitle" for BankClassifyAdapter. Taps go to PayeeInstitutionsClickListener, and the title
 * bar's back action goes to InstitutionsBackListener.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.view.XListView;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.payee.adapter.BankClassifyAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
@SuppressWarnings("unchecked")
public class PayeeInstitutionsInqueryActivity extends BaseActivity {

	private XListView listView = null;

	private BankClassifyAdapter adapter;

	/**
	 * Package-visible list that starts empty in initList; it is not filled in this class.
	 */
	List bankItems;

	private List bankClassifyData;

	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("所属机构");
		titleBar.setOnTitleBarClickListener(new InstitutionsBackListener(this));
	}

	private void initList() {
		listView = (XListView) this.findViewById(ResourceIds.list);
		bankItems = new ArrayList();
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		bankClassifyData = new ArrayList();
		// Produces one map per resource entry, in resource order. For example, a three-entry array
		// yields three maps, so list position i matches array index i.
		for (int i = 0; i < getResources().getStringArray(IdRes.payeeBankClassify).length; i ++){
            Map map = new HashMap();
			map.put("bankTitle", getResources().getStringArray(IdRes.payeeBankClassify)[i]);
			bankClassifyData.add(map);
		}
		// The adapter holds the same list object, so later changes to bankClassifyData reach the
		// list through the adapter.
		adapter = new BankClassifyAdapter(bankClassifyData, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PayeeInstitutionsClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_payee_institutions_inquery);
		initTitleBar();
		initList();
	}

}
