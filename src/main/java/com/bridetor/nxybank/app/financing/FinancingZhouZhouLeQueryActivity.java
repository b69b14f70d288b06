/*
 * Lets the user pick one of the accounts in CodeTables.history and, on query, opens the ZhouZhouLe
 * list screen for it. initViews builds three parallel lists from the same history entries, so
 * position i in the spinner, in accountNos and in registMediums all describe one account. onClick
 * relies on that alignment to find the raw number and medium for the selected masked entry. Title
 * bar clicks go to ZhouZhouLeQueryCallback.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Map;

public class FinancingZhouZhouLeQueryActivity extends BaseActivity implements View.OnClickListener{
	private TitleBar titleBar;
	private SpinnerView accountSpinner;
	private ButtonView queryButton;
	/**
	 * Masked account numbers shown in the spinner, in the same order and size as accountNos and
	 * registMediums.
	 */
	private ArrayList maskedAccountNos;
	private ArrayList accountNos;
	private ArrayList registMediums;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_zhouzhoule_query_layout);
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("周周乐查询");
		titleBar.setOnTitleBarClickListener(new ZhouZhouLeQueryCallback(FinancingZhouZhouLeQueryActivity.this));
	}
	
	private void initViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.id_zhouzhoule_query_spinner);
		
		maskedAccountNos = new ArrayList();
		accountNos = new ArrayList();
		registMediums = new ArrayList();
		// Entries without an accountNo are skipped for all three lists at once, which keeps them
		// aligned. An entry with a number but no registMedium still adds a null medium.
		for(int i = 0;i < CodeTables.history.size();i++){
			if(((String)((Map)CodeTables.history.get(i)).get("accountNo"))!= null ){
				maskedAccountNos.add(StringMasker.formatCardNumber((String)((Map)CodeTables.history.get(i)).get("accountNo")));
				accountNos.add((String)((Map)CodeTables.history.get(i)).get("accountNo"));
				registMediums.add((String)((Map)CodeTables.history.get(i)).get("registMedium"));
			}
		}
		// The first account is shown as the spinner's text only when at least one was found.
		if(!maskedAccountNos.isEmpty()){
			accountSpinner.setText(maskedAccountNos.get(0).toString());
		}
		accountSpinner.setData(maskedAccountNos);
		
		queryButton = (ButtonView) findViewById(ResourceIds.id_zhouzhoule_query_button);
		queryButton.setOnClickListener(this);
		
		
	}

	public void onClick(View v) {
		int viewId = v.getId();
		if(viewId == ResourceIds.id_zhouzhoule_query_button){
			//获取当前选中项的index
			int selectedIndex = accountSpinner.getSeletedItem();
			// A -1 selection is read as the first entry, which matches the text preset in
			// initViews.
			if(selectedIndex == -1){
				selectedIndex = 0;
			}

			//判断所选账户是否为存折账户
			if("1".equals(registMediums.get(selectedIndex).toString())){
				Bundle accountNoBundle = new Bundle();
				accountNoBundle.putString("accountNo", accountNos.get(selectedIndex).toString());
				ActivityRouter.startActivityWithBundle(FinancingZhouZhouLeQueryActivity.this,FinancingZhouZhouLeQueryListActivity.class,accountNoBundle);
			}else{
				ToastUtils.showAltToast(FinancingZhouZhouLeQueryActivity.this,"该账户为存折账户，不可操作理财业务！");
			}
		}

	}
	
	protected void onDestroy() {
		super.onDestroy();
		maskedAccountNos.clear();
		accountNos.clear();
	}
	
}
