/*
 * Shows a paged list of trade records for the account, sub-account and date range passed in the
 * starting intent. initListView creates the empty tradeList before the first page request is sent
 * through HttpRequestManager, whose reply goes to TradeRecordCallback. The refresh, load-more and
 * item-tap listeners are attached afterwards and each receives this activity.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.accoutinquiry.adapter.TradeAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TradeListActivity extends BaseActivity {

    private TitleBar titleBar;
    XListView listView;
    TradeAdapter tradeAdapter;
    List<HashMap<String, String>> tradeList;
    int itemCount = 0;
    /**
     * pageIndex is the zero-based page that queryTrades asks for; it is only read here, never
     * changed.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_trade_list);

        initTitleBar();
        initListView();
    }

    private void initTitleBar(){
        titleBar = (TitleBar)findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("交易明细");
        titleBar.setOnTitleBarClickListener(new RetryCallback(this));
    }

    private void initListView(){
        listView = (XListView)findViewById(ResourceIds.list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        tradeList = new ArrayList();
        queryTrades();
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLoadListener(new LoadMoreListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }
    /**
     * 查询交易
     */
    final void queryTrades(){
        // Each filter value is read from the starting intent on every call, so every page uses the
        // same account and date range.
        Intent intent = getIntent();
        List data = new ArrayList();
        data.add(new BasicNameValuePair("accountNo",intent.getStringExtra("accountNo")));
        data.add(new BasicNameValuePair("subAccountNo",intent.getStringExtra("subAccountNo")));
        data.add(new BasicNameValuePair("beginDate",intent.getStringExtra("beginDate")));
        data.add(new BasicNameValuePair("endDate",intent.getStringExtra("endDate")));
        data.add(new BasicNameValuePair("flag","query"));
        // Pages hold 20 records and the begin position is 1-based: pageIndex 0 starts at 1,
        // pageIndex 2 at 41.
        data.add(new BasicNameValuePair("turnPageBeginPos",String.valueOf(pageIndex*20+1)));
        data.add(new BasicNameValuePair("turnPageShowNum","20"));
        HttpRequestManager manager = new HttpRequestManager();
        manager.send(this,"iosTransferQuery.do",data);
        manager.setResponseCallback(new TradeRecordCallback(this));
    }

}
