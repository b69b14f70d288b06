/*
 * Shows a paged list of in-bank transfer query results, sending bankType "0". The query range and
 * paying account come from the launching Intent, and requestTransferList asks
 * iosTransferRusltQueryMore.do for ten records starting at pageIndex * 10 + 1. Response handling,
 * pull-to-refresh, load-more and item clicks are each delegated to a TransferListInfo callback
 * object that receives this activity. Those objects can reach the package-visible fields. Unlike
 * the two external-query activities, this one keeps a single result list.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.transferinquiry.adapter.TransferAdapter;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 行内转账查询
 */
public class TransferListInfoActivity extends BaseActivity {

    /**
     * title
     */
    private TitleBar titleBar = null;
    
    /**
     * 记录条数
     */
    TextView recordText;
    
    /**
     * list
     */
    XListView listView;
    
    /**
     * adapter
     */
    TransferAdapter adapter;

    /**
     * 数据源
     */
    List transferList;
    
    /**
     * 加载条数
     */
    int loadedCount = 0;

    /**
     * 页面索引
     */
    int pageIndex = 0;

    /**
     * 总条数
     */
    int itemCount = 0;
    
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // This finds the title bar in the layout, so it runs after setContentView.
        titleBar = (TitleBar) this.findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("行内查询");
        // Title bar clicks go to TransferListInfoErrorCallback, which is given this activity.
        titleBar.setOnTitleBarClickListener(new TransferListInfoErrorCallback(this));
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        recordText = (TextView) findViewById(ResourceIds.tv_record);
        listView = (XListView) findViewById(ResourceIds.list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // The list exists before the first request is sent.
        transferList = new ArrayList();
        // The first page is requested before the refresh, load and click listeners are registered.
        requestTransferList();
        listView.setOnRefreshListener(new TransferListInfoResetCallback(this));
        listView.setOnLoadListener(new TransferListInfoRefreshCallback(this));
        listView.setOnItemClickListener(new TransferListInfoItemClickListener(this));
    }
    
    /**
     * 查询转账列表
     */
    final void requestTransferList() {
        Intent intent = getIntent();
        List nvps = new ArrayList();
        nvps.add(new BasicNameValuePair("payAccount", intent
                .getStringExtra("payAccount")));
        // The begin date is sent with "000000" appended and the end date with "999999"; a missing
        // extra becomes the text "null" plus the suffix.
        nvps.add(new BasicNameValuePair("beginDate", intent
                .getStringExtra("beginDate") + "000000"));
        nvps.add(new BasicNameValuePair("endDate", intent
                .getStringExtra("endDate") + "999999"));
        
        AppLog.info("qgy", "beginDate:"+intent.getStringExtra("beginDate")+"000000");
        AppLog.info("qgy", "endDate:"+intent.getStringExtra("endDate")+"999999");
        
        // Positions are 1-based in steps of ten: pageIndex 0 requests from record 1, and pageIndex
        // 1 from record 11.
        nvps.add(new BasicNameValuePair("turnPageBeginPos",
                String.valueOf(pageIndex * 10 + 1)));
        nvps.add(new BasicNameValuePair("turnPageShowNum", "10"));
        // This bank type is what distinguishes the query from the "1" and "2" requests of the
        // external-query activities.
        nvps.add(new BasicNameValuePair("bankType", "0"));
        HttpRequestManager request = new HttpRequestManager();
        request.send(this, "iosTransferRusltQueryMore.do", nvps);
        // The handler is attached after send and is given this activity.
        request.setResponseCallback(new TransferListInfoResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes first because initTitleBar and initViews look up views in this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_transfer_list_info);
        initTitleBar();
        initViews();
    }
}
