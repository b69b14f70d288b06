/*
 * Shows a static customer service screen. onCreate sets the layout, then configures the title bar
 * and fills three text views from string resources. initTitleBar and initViews both look up views
 * by id, so they must run after setContentView.
 */
package com.bridetor.nxybank.app.more.customer;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 客户服务
 *
 */

public class CustomerServiceActivity extends BaseActivity   {
    private TitleBar titleBar; // 标题栏
    private  LinearLayout kfrxLayout;//客服热线
    private TextView phoneText;//全国客服热线
    private TextView hotlinePhoneText;
    private TextView webText; 


    

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("客户服务");
        // The listener finishes the activity on any title bar click, whatever text it reports.
        titleBar.setOnTitleBarClickListener(new CustomerServiceBackListener(this));
    }



    private void initViews() {

        kfrxLayout = (LinearLayout) findViewById(ResourceIds.ll_kfrx);

        phoneText =(TextView) findViewById(ResourceIds.textView_phone);

        // The displayed hotlines and web address come from string resources, so changing them
        // needs no code change.
        phoneText.setText(getResources().getString(StringIds.national_hotline_name_phone));

        hotlinePhoneText =(TextView) findViewById(ResourceIds.textView_phone2); 

        hotlinePhoneText.setText(getResources().getString(StringIds.hotline_name_phone));


        webText =(TextView) findViewById(ResourceIds.textView_web);

        webText.setText(getResources().getString(StringIds.url_name));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_customer_service);
        initTitleBar();
        initViews();

    }

}
