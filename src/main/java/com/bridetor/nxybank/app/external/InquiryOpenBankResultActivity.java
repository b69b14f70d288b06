/*
 * Shows query results as a plain list of names passed in the launching intent under "bankNames".
 * Title-bar clicks go to InquiryResultCloseCallback and item clicks go to BankItemClickListener.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 开户行查询结果页面
 */
public class InquiryOpenBankResultActivity extends BaseActivity {

    private TitleBar titleBar;

    private ListView listView;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("查询所属机构");
        titleBar.setOnTitleBarClickListener(new InquiryResultCloseCallback(this));

    }

    private void initListView() {
        listView = (ListView) findViewById(ResourceIds.list);
        // Each row uses the dialog_list_item layout, and the adapter takes the intent's string
        // list as given.
        ArrayAdapter adapter = new ArrayAdapter(this, Layout.dialog_list_item, getIntent().getStringArrayListExtra("bankNames"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BankItemClickListener(this));

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the init methods, so their findViewById calls can find
        // the views.
        setContentView(Layout.activity_inquiry_open_bank_result);

        initTitleBar();
        initListView();
    }
}
