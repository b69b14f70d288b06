/*
 * Entry screen of the transfer query. onCreate inflates the layout and then wires the tab bar,
 * title bar, payer-account spinner, query button and the two date buttons, each to a listener
 * object constructed with this activity. The spinner is filled from CodeTables.history, with
 * masked labels for display and raw numbers kept in a parallel list. Several views and index
 * fields are package-visible so classes in this package can read and update them. Both the back
 * key and the title bar leave through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TabBarQuery;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Map;

/**
 * 转账查询首页面
 */
public class TransferMainActivity extends BaseActivity
{

    /**
     * 标题
     */
    private TitleBar titleBar = null;

    /**
     * 选择类型
     */
    private TabBarQuery tabBar;

    /**
     * Display labels for the spinner; label i belongs to accountNumbers entry i.
     */
    private ArrayList accountLabels = new ArrayList(); // 账号显示list

    /**
     * Unmasked numbers in the same order as accountLabels, package-visible so other classes in
     * this package can read them.
     */
    ArrayList accountNumbers = new ArrayList(); // 账号list

    private boolean initialized = false;

    /**
     * 查询按钮
     */
    private ButtonView queryButton;

    /**
     * 开始时间按钮
     */
    private ButtonView timeStartButton;

    /**
     * 结束时间按钮
     */
    private ButtonView timeEndButton;

    /**
     * 开始时间文本
     */
    TextView startTimeView;

    /**
     * 结束时间文本
     */
    TextView endTimeView;

    private String beginDate;

    private String endDate;

    /**
     * 付款账号下拉
     */
    Spinner payAccountSpinner;

    int selectedIndex;

    int selectedStartIndex;

    int selectedEndIndex;

    private void initTitleBar()
    {
        /* 初始化 */
        titleBar = (TitleBar)findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("转账查询");
        titleBar.setOnTitleBarClickListener(new TransferMainErrorCallback(this));
    }

    private void initTabBar()
    {
        tabBar = (TabBarQuery)findViewById(ResourceIds.tab);
        tabBar.setOnTabBarLoginClickListener(new AlignmentListener(this));
    }

    /**
     * 初始化付款账号下拉菜单
     */
    private void initAccountSpinner()
    {
        payAccountSpinner = (Spinner)findViewById(ResourceIds.payAccount);
        int size = CodeTables.history.size();
        for (int i = 0; i < size; i++)
        {
            // Entries with a null accountNo are skipped for both lists together, so spinner
            // position i still maps to accountNumbers.get(i).
            if ((String)((Map)CodeTables.history.get(i)).get("accountNo") != null)
            {
                // The label is the StringMasker.formatCardNumber form, while the next line keeps
                // the raw number.
                accountLabels.add(StringMasker.formatCardNumber((String)((Map)CodeTables.history.get(i)).get("accountNo")));
                accountNumbers.add((String)((Map)CodeTables.history.get(i)).get("accountNo"));
            }
        }
        // The adapter receives only the labels, not the raw account numbers.
        SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this, accountLabels);
        adapter.setSelected(Boolean.valueOf(true));
        adapter.setRightDrawable(DrawableRes.spinner_icon);
        adapter.setGravity(Gravity.CENTER);
        payAccountSpinner.setAdapter(adapter);
    }

    /**
     * 初始化查询按钮
     */
    private void initQueryButton()
    {
        queryButton = (ButtonView)findViewById(ResourceIds.btn_query);
        queryButton.setOnClickListener(new QueryClickListener(this));
    }

    /**
     * 初始化时间选择按钮
     */
    private void initTimeViews()
    {
        timeStartButton = (ButtonView)findViewById(ResourceIds.time_start);
        timeEndButton = (ButtonView)findViewById(ResourceIds.time_end);
        startTimeView = (TextView)findViewById(ResourceIds.start_tv);
        endTimeView = (TextView)findViewById(ResourceIds.end_tv);
        beginDate = DateUtils.getFirstDayOfMonthText();
        endDate = DateUtils.getToday();
        startTimeView.setText(DateUtils.getLastMonthDate());
        endTimeView.setText(DateUtils.getToday());
        timeStartButton.setOnClickListener(new TimeStartClickListener(this));
        timeEndButton.setOnClickListener(new TimeEndClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before the init calls, because each one looks up its views with
        // findViewById.
        setContentView(Layout.activity_transfer_main);
        initTabBar();
        initTitleBar();
        initAccountSpinner(); // 付款账号下拉菜单
        initQueryButton();
        initTimeViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed and routed to clearToMain; any other key goes to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            ActivityRouter.clearToMain(this); // 返回首页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final String formatTwoDigits(int value)
    {
        // Pads 0 to 9 with a leading zero: 7 gives "07", while 12 stays "12".
        return (value / 10 == 0) ? "0" + value : String.valueOf(value);
    }
}
