/*
 * Shows a paged list of transfer query results for bankType "2". The launching Intent supplies
 * payAccount, beginDate and endDate, and requestTransferList turns them into name-value parameters
 * for iosTransferRusltQueryMore.do, asking for ten records starting at pageIndex * 10 + 1. The
 * response, pull-to-refresh, load-more and item clicks are each handled by a separate callback
 * object built with this activity. Those objects can reach the package-visible fields such as
 * pageIndex, transferList and adapter.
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
 * 快汇查询
 */
public class ExternalListInfoActivity extends BaseActivity {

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
        // Looks up the title bar in the inflated layout, so this runs only after setContentView.
        titleBar = (TitleBar) this.findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("快汇查询");
        // Title bar clicks go to ExternalListInfoErrorCallback, which is given this activity.
        titleBar.setOnTitleBarClickListener(new ExternalListInfoErrorCallback(this));
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        recordText = (TextView) findViewById(ResourceIds.tv_record);
        listView = (XListView) findViewById(ResourceIds.list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Both lists are created before the first request is sent.
        transferList = new ArrayList();
        extraList = new ArrayList();
        // The first page is requested before the refresh, load and click listeners are attached.
        requestTransferList();
        listView.setOnRefreshListener(new ExternalListInfoResetCallback(this));
        listView.setOnLoadListener(new ExternalListInfoRefreshCallback(this));
        listView.setOnItemClickListener(new ExternalListInfoItemClickListener(this));
    }
    
    /**
     * 查询转账列表
     */
    final void requestTransferList() {
        Intent intent = getIntent();
        List nvps = new ArrayList();
        nvps.add(new BasicNameValuePair("payAccount", intent
                .getStringExtra("payAccount")));
        // The dates are sent with fixed suffixes, "000000" on beginDate and "999999" on endDate; a
        // missing extra is concatenated as the text "null".
        nvps.add(new BasicNameValuePair("beginDate", intent
                .getStringExtra("beginDate") + "000000"));
        nvps.add(new BasicNameValuePair("endDate", intent
                .getStringExtra("endDate") + "999999"));
        
        AppLog.info("qgy", "beginDate:"+intent.getStringExtra("beginDate")+"000000");
        AppLog.info("qgy", "endDate:"+intent.getStringExtra("endDate")+"999999");
        
        // Start positions are 1-based in steps of ten: pageIndex 0 asks from record 1, and
        // pageIndex 2 asks from record 21.
        nvps.add(new BasicNameValuePair("turnPageBeginPos",
                String.valueOf(pageIndex * 10 + 1)));
        nvps.add(new BasicNameValuePair("turnPageShowNum", "10"));
        // This value is the only parameter that differs from the requests built by the in-bank and
        // NXY list activities, which send "0" and "1".
        nvps.add(new BasicNameValuePair("bankType", "2"));
        HttpRequestManager request = new HttpRequestManager();
        request.send(this, "iosTransferRusltQueryMore.do", nvps);
        // The handler is set after send is called and is given this activity.
        request.setResponseCallback(new ExternalListInfoResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initTitleBar and initViews, because both look up views
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_transfer_list_info);
        initTitleBar();
        initViews();
    }
}
