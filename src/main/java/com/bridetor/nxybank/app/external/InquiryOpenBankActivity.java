/*
 * Sets up the institution query screen: a title bar, two search tabs, bank, province and city
 * spinners, a list label, a text input and a query button. The layout is inflated first, and then
 * each init method looks up its views. The screen's behaviour lives in the listeners attached
 * here, and each listener receives this activity.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TabBar;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;

/**
 * 开户行查询页面
 */
public class InquiryOpenBankActivity extends BaseActivity {

    private TitleBar titleBar;

    /**
     * Fields without private, such as tabBar, the spinners, the input and the string lists, can be
     * reached by classes in this package.
     */
    TabBar tabBar;

    SpinnerView bankNameSpinner, provinceSpinner, citySpinner;

    TextView listNameView;

    EditText payeeIbsNbInput;

    private ButtonView inquiryButton;

    private ArrayList bankNames;

    private ArrayList provinceNames;

    ArrayList<String> cityNames, branchNames, listItems, resultItems;

    {
        // All six lists are created before any constructor body runs, so they are never null when
        // onCreate fills them.
        bankNames = new ArrayList();
        provinceNames = new ArrayList();
        cityNames = new ArrayList();
        branchNames = new ArrayList();
        listItems = new ArrayList();
        resultItems = new ArrayList();
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        // The left and right bar types are set to 1 and 0; title-bar clicks go to
        // InquiryCloseCallback.
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("查询所属机构");
        titleBar.setOnTitleBarClickListener(new InquiryCloseCallback(this));
    }

    private void initTabBar() {
        tabBar = (TabBar) findViewById(ResourceIds.tab);
        // The two tabs are fuzzy and exact query, and their clicks are reported to
        // InquiryTabStatusCallback.
        tabBar.setTabTitles("模糊查询", "精确查询");
        tabBar.setOnTabBarClickLisener(new InquiryTabStatusCallback(this));
    }

    private void initSpinners() {

        bankNameSpinner = (SpinnerView) findViewById(ResourceIds.bankName);
        bankNameSpinner.setHint("请选择银行");
        // Bank and province choices are copied from string-array resources into the lists given to
        // the spinners.
        for(String bankName: getResources().getStringArray(IdRes.bankName)){
            bankNames.add(bankName);
        }
        bankNameSpinner.setData(bankNames);

        provinceSpinner = (SpinnerView) findViewById(ResourceIds.province);
        provinceSpinner.setHint("请选择省份");
        for(String provinceName: getResources().getStringArray(IdRes.provinceName)){
            provinceNames.add(provinceName);
        }
        provinceSpinner.setData(provinceNames);

        citySpinner = (SpinnerView) findViewById(ResourceIds.city);
        citySpinner.setHint("请选择城市");
        // The city spinner gets no data here; it uses a handed popup, and CityQueryAction handles
        // its clicks.
        citySpinner.setHandedPopup(true);
        citySpinner.setOnSpinnerClickListener(new CityQueryAction(this));


        listNameView = (TextView) findViewById(ResourceIds.listName);

        payeeIbsNbInput = (EditText) findViewById(ResourceIds.PyeIbsNb);
    }

    private void initInquiryButton() {
    	
    	inquiryButton = (ButtonView) findViewById(ResourceIds.inquiry);
        // Query handling is left to BankQueryClickListener, which receives this activity.
        inquiryButton.setOnClickListener(new BankQueryClickListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init methods, since each of them uses findViewById.
        setContentView(Layout.activity_inquiry_open_bank);

        initTitleBar();
        initTabBar();
        initSpinners();
        initInquiryButton();
    }
    
}
