/*
 * Screen listing bank sites near the user. onCreate sets up the title bar and starts a location
 * client whose listener, a SiteQueryLocationListener holding this activity, receives fixes. The
 * two query methods send the static latitude and longitude to QueryBankSiteInfo.do through
 * SiteQueryRequest and hand the JSON result to a callback. List rows open SiteQueryMapActivity,
 * and onDestroy stops the location client.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SiteQueryMainActivity extends BaseActivity {

    private TitleBar titleBar;
    /**
     * Static, so the coordinates outlive this instance, and the query methods send whatever was
     * last stored, or null before any value is set.
     */
    static String latitude;
    static String longitude;
    private LocationClient locationClient;

    /**
     * Package-private so helpers in this package, such as SiteItemClickListener reading siteList,
     * can reach them.
     */
    ListView listView;
    int resultCount = 0;
    SiteListAdapter adapter;
    TextView sumView;
    List siteList;

    public SiteQueryLocationListener locationListener = new SiteQueryLocationListener(this);
    boolean locating = true;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("我附近的网点");
        titleBar.setOnTitleBarClickListener(new TitleBarBackListener(this));
    }

    private void initLocation() {
        locationClient = new LocationClient(this);
        // Options are applied before start, so the first request already uses them.
        configureLocationOption();
        locationClient.registerLocationListener(locationListener);
        locationClient.start();

        sumView = (TextView) findViewById(ResourceIds.id_sitequery_sum);
        sumView.setText("正在查询附近的网点..");
        listView = (ListView) findViewById(ResourceIds.tab1);
        listView.setOnItemClickListener(new SiteItemClickListener(this));
    }

    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        option.setServiceName("com.baidu.location.service_v2.2");
        option.setAddrType("all");
        // A scan span of 5000 asks for a new fix every five seconds, so the listener is called
        // repeatedly rather than once.
        option.setScanSpan(5000);
        option.setPriority(LocationClientOption.NetWorkFirst);
        option.setPoiDistance(500);
        option.disableCache(true);
        option.setCoorType("bd09ll");

        locationClient.setLocOption(option);
    }

    /**
     * Sends a query with a fixed memberBankId and a count of five sites, and routes the reply to
     * SiteListLoadCallback. The listener is attached after execute returns; RequestHandler reads
     * resultListener only while handling a queued message.
     */
    final void querySitesFixed() {
        List paramsList = new ArrayList();

		/*
         * 网点查询输入参数
		 * queryType
		 * memberBankId 接入机构公司代號
		 * longitude 定位当前的经度
		 * latitude 定位当前的纬度
		 * queryCount 周围多少个网点
		 */

        paramsList.add(new BasicNameValuePair("queryType", "1"));
        paramsList.add(new BasicNameValuePair("memberBankId", "61000088"));
        paramsList.add(new BasicNameValuePair("longitude", longitude));
        paramsList.add(new BasicNameValuePair("latitude", latitude));
        paramsList.add(new BasicNameValuePair("queryCount", "5"));

        SiteQueryRequest request = new SiteQueryRequest();
        request.execute(SiteQueryMainActivity.this, "QueryBankSiteInfo.do", paramsList);
        request.setResultListener(new SiteListLoadCallback(this));
    }

    /**
     * Same query, except that memberBankId comes from the bank_id string resource and the reply
     * goes to SiteListEmptyCallback.
     */
    final void querySitesByResource() {
        List paramsList = new ArrayList();

		/*
         * 网点查询输入参数
		 * queryType
		 * memberBankId 接入机构公司代號
		 * longitude 定位当前的经度
		 * latitude 定位当前的纬度
		 * queryCount 周围多少个网点
		 */

        paramsList.add(new BasicNameValuePair("queryType", "1"));
        paramsList.add(new BasicNameValuePair("memberBankId", getResources().getString(StringIds.bank_id)));
        paramsList.add(new BasicNameValuePair("longitude", longitude));
        paramsList.add(new BasicNameValuePair("latitude", latitude));
        paramsList.add(new BasicNameValuePair("queryCount", "5"));

        SiteQueryRequest request = new SiteQueryRequest();
        request.execute(SiteQueryMainActivity.this, "QueryBankSiteInfo.do", paramsList);
        request.setResultListener(new SiteListEmptyCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_sitequery_setting);

        initTitleBar();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client here ends the periodic location updates, so no further fixes reach
        // the listener once the screen is gone.
        locationClient.stop();
        super.onDestroy();
    }
}
