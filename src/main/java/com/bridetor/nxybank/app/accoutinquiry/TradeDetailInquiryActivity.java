/*
 * Builds the trade-detail query form: an account picker, a sub-account picker, two tabs of which
 * one hides the date rows, a start and end date, and an inquiry button. onCreate wires these in a
 * fixed order, each init method finding its views and attaching a listener object that reads this
 * activity's package-private fields. Account choices come from CodeTables.history and sub-account
 * choices from CodeTables.lookup, both seeded from the card index in CodeTables.count; choosing
 * another account makes the spinner listener clear the sub-account lists and send a new
 * sub-account request.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TabBar;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交易明细查询
 */

public class TradeDetailInquiryActivity extends BaseActivity {

    private TitleBar titleBar;
    TabBar tabBar;
    private TableRow subAccountRow;
    /**
     * Masked card numbers shown in the account spinner; accountNumbers holds the raw numbers at
     * the same indexes.
     */
    private ArrayList accountNames = new ArrayList();
    ArrayList<String> accountNumbers = new ArrayList<String>();
    Spinner accountSpinner; //账号选择
    /**
     * Masked sub-account numbers for display, kept index-aligned with subAccountNumbers; the
     * spinner listener clears both when the account changes.
     */
    ArrayList subAccountViews = new ArrayList();
    ArrayList<String> subAccountNumbers = new ArrayList<String>();
    Spinner subAccountSpinner; //子账号选择
    SpinnerTitleAdapter subAccountAdapter;
    TableRow startTableRow;
    TableRow endTableRow;
    private ButtonView startTimeButton; //开始时间选择
    private ButtonView endTimeButton; //结束时间选择
    TextView startDateText; //开始时间显示
    TextView endDateText; //结束时间显示

    private ButtonView inquiryButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_trade_detail_inquiry);

        initTitleBar();
        // The tab listener reads the date rows only when a tab is clicked, by which time
        // initDateViews has set them.
        initTabBar();
        initAccountSpinners();
        initDateViews();
        initInquiryButton();
    }

    private void initTitleBar(){
        titleBar = (TitleBar)findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("交易明细查询");
        titleBar.setOnTitleBarClickListener(new TradeDetailInquiryActivityListener(this));
    }

    private void initTabBar(){
        tabBar = (TabBar)findViewById(ResourceIds.tab);
        tabBar.setTabTitles("当日明细", "历史明细");
        tabBar.setOnTabBarClickLisener(new TradeDetailInquiryTabListener(this));
    }

    private void initAccountSpinners(){
        subAccountRow = (TableRow)findViewById(ResourceIds.subaccount);
        accountSpinner = (Spinner)findViewById(ResourceIds.spinner_account);
        accountSpinner.setSelection(0);
        subAccountSpinner = (Spinner)findViewById(ResourceIds.spinner_subaccount);
        subAccountSpinner.setSelection(0);

        // The accountNo extra is only tested for null; both branches fill the lists the same way
        // from CodeTables.
        String cardNo = getIntent().getStringExtra("accountNo");
        if (cardNo!=null){

            for(int i=0;i<CodeTables.history.size();i++) {
                accountNames.add(StringMasker.formatCardNumber((String)CodeTables.history.get(i).get("accountNo")));
                accountNumbers.add((String)CodeTables.history.get(i).get("accountNo"));
            }

            // Sub-accounts are those stored for the card at CodeTables.count; the null check
            // leaves the sub-account spinner empty when none were stored, but history must have an
            // entry at that index with an accountNo.
            List l  = CodeTables.lookup.get(CodeTables.history.get(CodeTables.count).get("accountNo").toString());
            for(int i=0;(l!=null)&&i<l.size();i++) {
                subAccountViews.add(StringMasker.formatCardNumber((String)((Map)l.get(i)).get("subAccountNo")));
                subAccountNumbers.add((String)((Map)l.get(i)).get("subAccountNo"));
            }
            subAccountRow.setVisibility(View.VISIBLE);
        }else {

            for(int i=0;i<CodeTables.history.size();i++) {
                accountNames.add(StringMasker.formatCardNumber((String)CodeTables.history.get(i).get("accountNo")));
                accountNumbers.add((String)CodeTables.history.get(i).get("accountNo"));
            }

            List l  = CodeTables.lookup.get(CodeTables.history.get(CodeTables.count).get("accountNo").toString());
            for(int i=0;(l!=null)&&i<l.size();i++) {
                subAccountViews.add(StringMasker.formatCardNumber((String)((Map)l.get(i)).get("subAccountNo")));
                subAccountNumbers.add((String)((Map)l.get(i)).get("subAccountNo"));
            }
            subAccountRow.setVisibility(View.VISIBLE);
        }
        SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this, accountNames);
        adapter.setSelected(true);
        adapter.setRightDrawable(DrawableRes.spinner_icon);
        accountSpinner.setAdapter(adapter);
        accountSpinner.setOnItemSelectedListener(new TradeDetailInquirySpinnerListener(this));
        // The listener is attached before this selection is set, so choosing CodeTables.count goes
        // through TradeDetailInquirySpinnerListener, which sets count to the same index and
        // requests that account's sub-accounts.
        accountSpinner.setSelection(CodeTables.count);

        subAccountAdapter = new  SpinnerTitleAdapter(this, subAccountViews);
        subAccountAdapter.setSelected(true);
        subAccountAdapter.setRightDrawable(DrawableRes.spinner_icon);
        subAccountSpinner.setAdapter(subAccountAdapter);

    }

    private void initDateViews(){
        startTableRow = (TableRow)findViewById(ResourceIds.start_table);
        endTableRow = (TableRow)findViewById(ResourceIds.end_table);
        startTimeButton = (ButtonView)findViewById(ResourceIds.time_start);
        endTimeButton = (ButtonView)findViewById(ResourceIds.time_end);
        startDateText = (TextView)findViewById(ResourceIds.start_tv);
        endDateText = (TextView)findViewById(ResourceIds.end_tv);
        // Both date texts start with DateUtils defaults before either date listener is attached.
        startDateText.setText(DateUtils.getLastMonthDate());
        endDateText.setText(DateUtils.getToday());
        startTimeButton.setOnClickListener(new StartDateClickListener(this));
        endTimeButton.setOnClickListener(new EndDateClickListener(this));
    }

    private void initInquiryButton(){
        inquiryButton = (ButtonView)findViewById(ResourceIds.inquiry);
        inquiryButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * 补零
     */
    final String padTwoDigits(int number){
        // Integer division by 10 gives 0 for 0 to 9, so 7 becomes "07" while 12 stays "12".
        if (number/10==0){
            return "0"+number;
        }else {
            return String.valueOf(number);
        }
    }

}
