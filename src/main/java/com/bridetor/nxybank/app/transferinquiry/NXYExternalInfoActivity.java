/*
 * Shows a paged list of transfer query results for bankType "1", titled 农信银查询. payAccount,
 * beginDate and endDate come from the launching Intent, and requestTransferList sends them to
 * iosTransferRusltQueryMore.do with a request for ten records from position pageIndex * 10 + 1.
 * Handling of the response, pull-to-refresh, load-more and item clicks is delegated to
 * NXY-prefixed callback objects that each receive this activity. Those objects can reach
 * package-visible state such as pageIndex, transferList and adapter.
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
import com.bridetor.nxybank.app.transferinquiry.adapter.ExternalAdapter;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 农信银查询
 */
public class NXYExternalInfoActivity extends BaseActivity {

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
    ExternalAdapter adapter;

    /**
     * 数据源
     */
    List transferList;
    List extraList;
    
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
        // The title bar is found in the layout set in onCreate, so this must follow
        // setContentView.
        titleBar = (TitleBar) this.findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("农信银查询");
        // Title bar clicks are routed to NXYExternalInfoErrorCallback with this activity.
        titleBar.setOnTitleBarClickListener(new NXYExternalInfoErrorCallback(this));
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        recordText = (TextView) findViewById(ResourceIds.tv_record);
        listView = (XListView) findViewById(ResourceIds.list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // transferList and extraList exist before the first request goes out.
        transferList = new ArrayList();
        extraList = new ArrayList();
        // The first page is requested before the refresh, load and click listeners are registered.
        requestTransferList();
        listView.setOnRefreshListener(new NXYExternalInfoResetCallback(this));
        listView.setOnLoadListener(new NXYExternalInfoRefreshCallback(this));
        listView.setOnItemClickListener(new NXYExternalInfoItemClickListener(this));
    }
    
    /**
     * 查询转账列表
     */
    final void requestTransferList() {
        Intent intent = getIntent();
        List nvps = new ArrayList();
        nvps.add(new BasicNameValuePair("payAccount", intent
                .getStringExtra("payAccount")));
        // beginDate is sent with "000000" appended and endDate with "999999"; an absent extra
        // turns into the text "null" followed by the suffix.
        nvps.add(new BasicNameValuePair("beginDate", intent
                .getStringExtra("beginDate") + "000000"));
        nvps.add(new BasicNameValuePair("endDate", intent
                .getStringExtra("endDate") + "999999"));
        
        AppLog.info("qgy", "beginDate:"+intent.getStringExtra("beginDate")+"000000");
        AppLog.info("qgy", "endDate:"+intent.getStringExtra("endDate")+"999999");
        
        // Ten records per page, 1-based: pageIndex 0 starts at record 1, and pageIndex 3 starts at
        // record 31.
        nvps.add(new BasicNameValuePair("turnPageBeginPos",
                String.valueOf(pageIndex * 10 + 1)));
        nvps.add(new BasicNameValuePair("turnPageShowNum", "10"));
        // This bank type is the only parameter that separates this query from the "0" and "2"
        // requests of the sibling list activities.
        nvps.add(new BasicNameValuePair("bankType", "1"));
        HttpRequestManager request = new HttpRequestManager();
        request.send(this, "iosTransferRusltQueryMore.do", nvps);
        // The response handler is registered after send and is given this activity.
        request.setResponseCallback(new NXYExternalInfoResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set first, because initTitleBar and initViews both find views in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_transfer_list_info);
        initTitleBar();
        initViews();
    }
}
