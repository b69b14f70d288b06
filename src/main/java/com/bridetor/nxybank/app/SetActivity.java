/*
 * Builds a settings screen of three grids, each filled from a string-array resource and shown
 * through a GridMenuAdapter. The title bar above them uses a SetExitCallback as its click
 * callback. onCreate sets the layout first, then wires the title bar, then the grids.
 */
package com.bridetor.nxybank.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.view.CustomGridView;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.adapter.GridMenuAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity{
	
	/**
	 * Each list is created fresh in initGrids and keeps the resource array's order, including any
	 * duplicate entries.
	 */
	private List<String> mobileList, lifeList, moreList;
	
	private TitleBar titleBar;
	
	private CustomGridView mobileGrid, lifeGrid, moreGrid;
	
	private GridMenuAdapter mobileAdapter, lifeAdapter, moreAdapter;
	
	
	private void initTitleBar(){
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("设置");
		// SetExitCallback receives this activity, so the callback can act on it when the title bar
		// is clicked.
		titleBar.setOnTitleBarClickListener(new SetExitCallback(this));
	}
	
	private void initGrids(){
		mobileGrid = (CustomGridView) this.findViewById(ResourceIds.mobile_grid);
		// A transparent selector removes the default highlight drawn behind a pressed grid cell.
		mobileGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 准备要添加的数据条目
		mobileList = new ArrayList<String>();
		// Copied element by element into a mutable ArrayList; an empty resource array yields an
		// empty grid.
		for(String str: getResources().getStringArray(IdRes.mobileBank)){
			mobileList.add(str);
		}
		mobileAdapter = new GridMenuAdapter(this, mobileList);
		mobileGrid.setAdapter(mobileAdapter);
		
		lifeGrid = (CustomGridView) this.findViewById(ResourceIds.life_grid);
		lifeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lifeList = new ArrayList<String>();
		for(String str: getResources().getStringArray(IdRes.enjoyLife)){
			lifeList.add(str);
		}
		lifeAdapter = new GridMenuAdapter(this, lifeList);
		lifeGrid.setAdapter(lifeAdapter);
		
		moreGrid = (CustomGridView) this.findViewById(ResourceIds.more_grid);
		moreGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		moreList = new ArrayList<String>();
		for(String str: getResources().getStringArray(IdRes.moreService)){
			moreList.add(str);
		}
		moreAdapter = new GridMenuAdapter(this, moreList);
		moreGrid.setAdapter(moreAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initTitleBar and initGrids, because their findViewById calls return
		// null until the layout is set.
		this.setContentView(Layout.activity_set);
		
		initTitleBar();
		initGrids();
	}
	
}
