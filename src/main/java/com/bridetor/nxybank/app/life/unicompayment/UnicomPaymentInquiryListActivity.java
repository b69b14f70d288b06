/*
 * Lists payment records for a chosen account and date range in a paging XListView. onCreate builds
 * the list first: initList creates an adapter over a new records list, reads accountNo from the
 * extras, requests page 0 and attaches refresh, load-more and item-click listeners; the title bar
 * follows. loadPage posts paging, date and account fields to iosFeeChargeQuery.do, and
 * InquiryListResponseHandler receives the reply. The handler and listeners are all given this
 * activity, so they can reach its package-visible fields such as records, adapter, listView and
 * pageNo.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.mobilepayment.adapter.MobilePaymentOrderAdapter;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UnicomPaymentInquiryListActivity extends BaseActivity {
    private TitleBar titleBar = null;
    private Bundle extras;
    XListView listView = null;
    MobilePaymentOrderAdapter adapter;
    List records = new ArrayList();
    String accountNo = null;
    /**
     * Not read in this file; loadPage takes the page to fetch as an argument.
     */
    int pageNo = 0;

    final void loadPage(int currentPage, String aNo) {
        this.extras = getIntent().getExtras();
        List formParams = new ArrayList();
        // Rows are fetched 20 at a time from a one-based start position: page 0 starts at row 1,
        // page 2 at row 41.
        formParams.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(currentPage * 20 + 1)));
        formParams.add(new BasicNameValuePair("turnPageShowNum", "20"));
        // Each date extra gets a six-digit time suffix, 000000 for the first day and 235959 for
        // the last, so the range covers both whole days.
        formParams.add(new BasicNameValuePair("beginDate", new StringBuilder(String.valueOf(this.extras.getString("beginDate"))).append("000000").toString()));
        formParams.add(new BasicNameValuePair("endDate", new StringBuilder(String.valueOf(this.extras.getString("endDate"))).append("235959").toString()));
        formParams.add(new BasicNameValuePair("accountNo", this.extras.getString("payAccount")));
        formParams.add(new BasicNameValuePair("feeCode", "100020"));
        Logger.info("wuc", "turnPageBeginPos   " + String.valueOf(currentPage * 20 + 1));
        Logger.info("wuc", "beginDate   " + this.extras.getString("beginDate") + "000000");
        Logger.info("wuc", "endDate   " + this.extras.getString("endDate") + "235959");
        Logger.info("wuc", "accountNo   " + aNo);
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(this, "iosFeeChargeQuery.do", formParams);
        requestManager.setResponseCallback(new InquiryListResponseHandler(this));
    }

    private void initList() {
        this.listView = (XListView) findViewById(ResourceIds.list);
        System.out.println("集合为：" + this.records);
        // On first creation records is still the empty list from the field initializer, so
        // pull-to-load starts disabled here.
        if (this.records.size() != 0) {
            this.listView.setPullLoadEnable(true);
        } else {
            this.listView.setPullLoadEnable(false);
        }
        this.listView.setPullRefreshEnable(true);
        // A fresh list is made and handed to the adapter, so records and the adapter share this
        // one list.
        this.records = new ArrayList();
        this.adapter = new MobilePaymentOrderAdapter(this.records, this);
        this.listView.setAdapter(this.adapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.accountNo = bundle.getString("accountNo");
        }
        loadPage(0, this.accountNo);
        this.listView.setOnRefreshListener(new InquiryListRefreshListener(this));
        this.listView.setOnLoadListener(new InquiryListLoadMoreListener(this));
        this.listView.setOnItemClickListener(new InquiryListItemClickListener(this));
    }

    private void initTitleBar() {
        this.titleBar = (TitleBar) findViewById(ResourceIds.title);
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("缴费记录");
        this.titleBar.setOnTitleBarClickListener(new InquiryListBackListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_unicom_payment_inquiry_list);
        initList();
        initTitleBar();
    }
}
