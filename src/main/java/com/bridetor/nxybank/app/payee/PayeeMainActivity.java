/*
 * Main payee book screen with three tabs: all, inner-bank and cross-bank payees, each backed by a
 * ListViewCompat and PayeeAdapter. onCreate builds the title bar first, then the tabs, because
 * initTabs changes the title bar. initTabs reads the launching intent's extras before the three
 * lists are set up, since each list uses them to choose selection mode or slide mode. It then
 * requests the first page of payees, and PayeeMainDataCallback receives the response. In debug
 * mode, onResume requests the page again and clears the shared CodeTables registry.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.ImageTextButton;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.payee.adapter.PayeeAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

@SuppressLint("Registered")
public class PayeeMainActivity extends BaseActivity {
	
	private TitleBar titleBar = null;
	
	private TabHost tabHost;

	/**
	 * Each list returns a tapped payee to the caller when the screen is opened with extras.
	 */
	private ListViewCompat allList, innerList, outerList;
	
	PayeeAdapter allAdapter, innerAdapter, outerAdapter; 
	
	TextView allNumberView, innerNumberView, outerNumberView;

	/**
	 * The three backing lists are handed to the adapters and are meant to be filled by the
	 * response callback.
	 */
	List allPayees = new ArrayList(), innerPayees = new ArrayList(), outerPayees = new ArrayList();

	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		
		titleBar.setLeftBarType(1);
		// Right bar type 2 is the default; it is set to 0 when the caller fixes the bank type.
		titleBar.setRightBarType(2);
		titleBar.setTitle("常用收款人");
		titleBar.setOnTitleBarClickListener(new PayeeMainDirectionListener(this));		
	}

	private void initTabs() {
		tabHost = (TabHost) this.findViewById(ResourceIds.tabhost_payee);
		tabHost.setup();
		ImageTextButton tab1_iv = new ImageTextButton(this, DrawableRes.payee_all,
				DrawableRes.payee_all_down, DrawableRes.payee_bng,
				DrawableRes.payee_down_bng, "全部收款人");
		TabSpec tab1_ts = tabHost.newTabSpec("tab_1");
		tab1_ts.setIndicator(tab1_iv);		
		tab1_ts.setContent(ResourceIds.tab1);
		ImageTextButton tab2_iv = new ImageTextButton(this,
				DrawableRes.payee_inner, DrawableRes.payee_inner_down,
				DrawableRes.payee_bng, DrawableRes.payee_down_bng, "行内收款人");
		TabSpec tab2_ts = tabHost.newTabSpec("tab_2");
		tab2_ts.setIndicator(tab2_iv);
		tab2_ts.setContent(ResourceIds.tab2);
		ImageTextButton tab3_iv = new ImageTextButton(this,
				DrawableRes.payee_outer, DrawableRes.payee_outer_down,
				DrawableRes.payee_bng, DrawableRes.payee_down_bng, "跨行收款人 ");
		TabSpec tab3_ts = tabHost.newTabSpec("tab_3");
		tab3_ts.setIndicator(tab3_iv);
		tab3_ts.setContent(ResourceIds.tab3);
		tabHost.addTab(tab1_ts);
		tabHost.addTab(tab2_ts);
		tabHost.addTab(tab3_ts);     
		
		// Assigned here, before initAllList, initInnerList and initOuterList, which all read it.
		extras = getIntent().getExtras();
    	if(extras != null){
        	String recBankType = extras.getString("recBankType");   
        	// recBankType "0" locks the screen to the inner tab (index 1). "2" or "3" locks it to
        	// the cross-bank tab (index 2). In both cases every tab indicator is hidden and the
        	// right bar is removed. Any other value opens the all tab.
        	if ("0".equals(recBankType)){
		    	  tabHost.setCurrentTab(1);
		          tab1_iv.setVisibility(View.GONE);
                  tab2_iv.setVisibility(View.GONE);
                  tab3_iv.setVisibility(View.GONE);
                  titleBar.setRightBarType(0);
			} else if ("2".equals(recBankType) || "3".equals(recBankType)) {               
				  tabHost.setCurrentTab(2);
		          tab1_iv.setVisibility(View.GONE);
                  tab2_iv.setVisibility(View.GONE);
                  tab3_iv.setVisibility(View.GONE);
                  titleBar.setRightBarType(0);   
			} else {
			 	  tabHost.setCurrentTab(0);
			}
    	} else {
    		  tabHost.setCurrentTab(0);     		
    	}
		initAllList();
		initInnerList();
		initOuterList();
		// Requests entries starting at position 1 with a page size of 100.
		loadPayeePage("1", "100");			
	}
		
    private void initAllList() {
    	allList = (ListViewCompat)findViewById(ResourceIds.payee_list_all);
    	// Slide actions are enabled only in browse mode, when the screen was not opened with
    	// extras.
    	if(extras == null){
    		allList.setSlide(true);
    	} else {
    		allList.setSlide(false);
		}
		// The first argument tells PayeeAdapter which category this list shows: "all", "inner" or
		// "outter".
		allAdapter = new PayeeAdapter("all", allPayees, this);         
    	allNumberView = (TextView)findViewById(ResourceIds.payee_number_all);
	    allList.setAdapter(allAdapter);
	}		
	private void initInnerList() {
		innerList = (ListViewCompat)findViewById(ResourceIds.payee_list_inner);
    	if(extras == null){
    		innerList.setSlide(true);
    	} else {
    		innerList.setSlide(false);
		}
		innerAdapter = new PayeeAdapter("inner", innerPayees, this);
		innerNumberView = (TextView)findViewById(ResourceIds.payee_number_inner);
		innerList.setAdapter(innerAdapter);				
	}
	
	private void initOuterList() {
		outerList = (ListViewCompat)findViewById(ResourceIds.payee_list_outter);
    	if(extras == null){
    		outerList.setSlide(true);
    	} else {
    		outerList.setSlide(false);
		}
		outerAdapter = new PayeeAdapter("outter", outerPayees, this);
		outerNumberView = (TextView)findViewById(ResourceIds.payee_number_outter);
		outerList.setAdapter(outerAdapter);		
	}
	
	/**
	 * Sends a paged request with flag "all". Both arguments are passed through as strings.
	 */
	public void loadPayeePage(String startIndex, String pageSize) {		
		List queryParams = new ArrayList();
		queryParams.add(new BasicNameValuePair("turnPageBeginPos", startIndex));
		queryParams.add(new BasicNameValuePair("turnPageShowNum", pageSize));
		queryParams.add(new BasicNameValuePair("flag", "all"));
		HttpRequestManager util = new HttpRequestManager();
		util.send(this, "iosPayBookQuery.do", queryParams);
		util.setResponseCallback(new PayeeMainDataCallback(this));		
	}
	
    /**
     * Repeats the onResume logic: it reloads and clears the registry only when debug mode is on.
     */
    public void refreshPayees() {
    	super.onResume();
     	if (CodeTables.getDebugMode()) {
    		loadPayeePage("1", "100");
    	    CodeTables.registry.clear();
		}
	}   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_payee_main);
		// Order matters: initTabs calls titleBar.setRightBarType, so the title bar must exist
		// first.
		initTitleBar();
		initTabs();
	}
	/**
	 * Null when the screen is opened without extras; this switches the lists into slide mode.
	 */
	private Bundle extras;
	@Override
	protected void onResume() {
		super.onResume();   	
     	// Outside debug mode, resuming does not reload the list; the only load is the one made in
     	// initTabs.
     	if (CodeTables.getDebugMode()) {
    		loadPayeePage("1", "100");
    	    CodeTables.registry.clear();
		}
	}
}
