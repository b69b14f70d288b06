package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.sharesinquiry.adapter.SelectionCallback;
import com.bridetor.nxybank.app.sharesinquiry.adapter.SharesMainAdapter;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TabBar;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.List;
import java.util.Map;

/**
 * The customer's share accounts ("dataList" extra) with one chosen by its radio button, the query
 * type (left tab 交易明细 = pageIndex 0, right tab 分红 = 1) and the date range; the query button
 * opens the transactions or the bonuses of the chosen account.
 */
public class SharesMainActivity extends BaseActivity implements SelectionCallback {

	private TitleBar titleBar;
	TextView startText;
	TextView endText;
	/** The range as sent, yyyyMMdd. */
	String startDate;
	String endDate;
	int pageIndex = 0;
	/** 1 once an account is chosen; selectedMonth is then its row. */
	int selectedYear = 0;
	int selectedMonth = 0;
	List<Map<String, String>> dataList;

	final String padTwoDigits(int number) {
		return (number / 10 == 0) ? "0" + number : String.valueOf(number);
	}

	@Override
	public void onSelectionChanged(int selected, int position) {
		selectedYear = selected;
		selectedMonth = position;
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("股金查询");
		titleBar.setOnTitleBarClickListener(new SharesMainCallback(this));
	}

	private void initViews() {
		TabBar tabBar = (TabBar) findViewById(ResourceIds.tab);
		tabBar.setTabTitles("交易明细", "分红");
		tabBar.setOnTabBarClickLisener(new SharesMainTypeCallback(this));

		dataList = (List<Map<String, String>>) getIntent().getSerializableExtra("dataList");
		ListView listView = (ListView) findViewById(ResourceIds.listShare);
		listView.setAdapter(new SharesMainAdapter(dataList, this, this));

		startText = (TextView) findViewById(ResourceIds.start_tv);
		endText = (TextView) findViewById(ResourceIds.end_tv);
		startText.setText(DateUtils.getLastMonthDate());
		endText.setText(DateUtils.getToday());
		startDate = DateUtils.stripDateUnits(startText.getText().toString());
		endDate = DateUtils.stripDateUnits(endText.getText().toString());
		((ButtonView) findViewById(ResourceIds.time_start)).setOnClickListener(new StartDateClickListener(this));
		((ButtonView) findViewById(ResourceIds.time_end)).setOnClickListener(new EndDateClickListener(this));
		((ButtonView) findViewById(ResourceIds.btn_query)).setOnClickListener(new SharesMainQueryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_shares_main);
		initTitleBar();
		initViews();
	}
}
