package com.bridetor.nxybank.app.life.finitetvfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.finitetvfee.adapter.FeeRecordAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 缴费记录: the cable-TV payments of the account and dates in the intent, 20 a page; a row opens
 * its detail.
 */
public class FiniteTVFeePaymentRecordListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private TitleBar titleBar;
	Intent intent;
	/** Zero-based page index; RecordListPageLoader raises it for each further page. */
	int pageStart = 0;
	List recordList = new ArrayList();
	FeeRecordAdapter adapter;
	XListView listView;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header row takes position 0.
		Map record = (Map) recordList.get(position - 1);
		Bundle bundle = new Bundle();
		for (Object key : record.keySet()) {
			bundle.putString((String) key, (String) record.get(key));
		}
		ActivityRouter.startActivityWithBundle(this, FiniteTVFeePaymentDetailActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_payment_record_list);
		intent = getIntent();
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录");
		titleBar.setOnTitleBarClickListener(text -> ActivityRouter.finishCurrent(this));

		listView = (XListView) findViewById(ResourceIds.list);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setOnLoadListener(new RecordListPageLoader(this));
		listView.setOnItemClickListener(this);

		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("accountNo", intent.getStringExtra("payAccount")));
		args.add(new BasicNameValuePair("beginDate", intent.getStringExtra("beginDate") + "000000"));
		args.add(new BasicNameValuePair("endDate", intent.getStringExtra("endDate") + "235959"));
		args.add(new BasicNameValuePair("turnPageBeginPos", "1"));
		args.add(new BasicNameValuePair("turnPageShowNum", "20"));
		args.add(new BasicNameValuePair("feeCode", "100080"));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosFeeChargeQuery.do", args);
		request.setResponseCallback(new RecordListResponseHandler(this));
	}
}
