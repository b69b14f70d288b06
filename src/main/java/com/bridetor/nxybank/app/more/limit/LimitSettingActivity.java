/*
 * Shows transaction limits on three tabs: authentication method, user and account. onCreate sets
 * the layout and configures the title bar, then builds the tabs, binds an empty list and a
 * LimitAdapter to each tab's ListView, and sends one request. That request's callback fills the
 * three lists and refreshes the adapters, which is why the lists and adapters are package-visible.
 */
package com.bridetor.nxybank.app.more.limit;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TabHost;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.ImageTextButton;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.more.limit.adapter.LimitAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 限额设置
 */
public class LimitSettingActivity extends BaseActivity {

    private TitleBar titleBar;
    private TabHost tabHost; // Tabs 切换

    private ListView tab1ListView; // 认证方式列表
    private ListView tab2ListView; // 用户列表
    private ListView tab3ListView; // 账户列表

    LimitAdapter tab1Adapter; // 认证方式列表适配器
    LimitAdapter tab2Adapter; // 用户列表适配器
    LimitAdapter tab3Adapter; // 账户列表适配器

    /**
     * Filled with Map rows by LimitSettingDataCallback; each list starts empty in its initTab
     * method.
     */
    List tab1Data; // 认证方式
    List tab2Data; // 用户
    List tab3Data; // 账户


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("限额设置");
        titleBar.setOnTitleBarClickListener(new LimitSettingTitleListener(this));
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        tabHost = (TabHost) findViewById(ResourceIds.tabhost);
        // setup() must run before any tab is added when the TabHost is found by id rather than
        // hosted by a TabActivity.
        tabHost.setup();

        ImageTextButton imageTextButton1 = new ImageTextButton(this, DrawableRes.payee_bng, DrawableRes.payee_down_bng, "认证方式限额", 3);
        TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("tab_1");
        tabSpec1.setIndicator(imageTextButton1);
        // The content id is the same ListView that initTab1 binds later, so each tab shows its own
        // list.
        tabSpec1.setContent(ResourceIds.tab1);

        ImageTextButton imageTextButton2 = new ImageTextButton(this, DrawableRes.payee_bng, DrawableRes.payee_down_bng, "用户限额", 3);
        TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("tab_2");
        tabSpec2.setIndicator(imageTextButton2);
        tabSpec2.setContent(ResourceIds.tab2);

        ImageTextButton imageTextButton3 = new ImageTextButton(this, DrawableRes.payee_bng, DrawableRes.payee_down_bng, "账户限额", 3);
        TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("tab_3");
        tabSpec3.setIndicator(imageTextButton3);
        tabSpec3.setContent(ResourceIds.tab3);

        tabHost.addTab(tabSpec1);
        tabHost.addTab(tabSpec2);
        tabHost.addTab(tabSpec3);

        // Tab 0, the authentication method limits, is shown first.
        tabHost.setCurrentTab(0);

        // The lists and adapters must exist before loadLimitData, since its callback adds rows to
        // them and notifies the adapters.
        initTab1();
        initTab2();
        initTab3();

        loadLimitData();
    }

    /**
     * 初始化tab1
     */
    private void initTab1() {
        tab1ListView = (ListView) findViewById(ResourceIds.tab1);
        tab1Data = new ArrayList();
        tab1Adapter = new LimitAdapter(this, tab1Data);
        tab1ListView.setAdapter(tab1Adapter);
    }

    /**
     * 初始化tab2
     */
    private void initTab2() {
        tab2ListView = (ListView) findViewById(ResourceIds.tab2);
        tab2Data = new ArrayList();
        tab2Adapter = new LimitAdapter(this, tab2Data);
        tab2ListView.setAdapter(tab2Adapter);
    }

    /**
     * 初始化tab3
     */
    private void initTab3() {
        tab3ListView = (ListView) findViewById(ResourceIds.tab3);
        tab3Data = new ArrayList();
        tab3Adapter = new LimitAdapter(this, tab3Data);
        tab3ListView.setAdapter(tab3Adapter);
    }

    /**
     * 请求限额数据
     */
    private void loadLimitData() {
        // The request carries no parameters, so an empty list is sent.
        ArrayList nameValuePairs = new ArrayList();

        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this, "iosLimitSettingStep1.do", nameValuePairs);
        httpRequestManager.setResponseCallback(new LimitSettingDataCallback(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_limit_setting);
        initTitleBar();
        initTabs();

    }
}
