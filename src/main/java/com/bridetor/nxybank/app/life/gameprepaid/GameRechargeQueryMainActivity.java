/*
 * Sets up the game recharge query form: a title bar, a query button, an account spinner filled
 * from the shared CodeTables.history, and start and end date pickers that default to today. The
 * chosen dates are kept as yyyyMMdd strings in startDate and endDate and also shown as text. These
 * package-visible fields and the backup account list are shared with the listeners and date
 * selectors built with this activity.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class GameRechargeQueryMainActivity extends BaseActivity
{
    private TitleBar titleBar = null;
    SpinnerView payAccountSpinner;
    private ButtonView startDateButton;
    private ButtonView endDateButton;
    private ButtonView queryButton;
    TextView startDateText;
    TextView endDateText;
    String startDate;
    String endDate;
    /**
     * accountNoList backs the spinner, and accountNoBackup gets the same numbers in the same
     * order, visible to package listeners.
     */
    private ArrayList accountNoList = new ArrayList();
    ArrayList accountNoBackup = new ArrayList();
    
    private void initTitleBar()
    {
        this.titleBar = ((TitleBar)findViewById(ResourceIds.title));
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("游戏充值查询");
        this.titleBar.setOnTitleBarClickListener(new QueryMainErrorHandler(this));
    }
    
    private void initQueryButton()
    {
        this.queryButton = ((ButtonView)findViewById(ResourceIds.btn_query));
        this.queryButton.setOnClickListener(new QueryMainClickListener(this));
    }
    
    private void initAccountSpinner()
    {
        payAccountSpinner = ((SpinnerView)findViewById(ResourceIds.payAccount));
        
        int size = CodeTables.history.size();
        for (int k = 0; k < size; k++)
        {            
            // Each history entry is a Map whose accountNo value is read; a missing key adds null
            // to both lists.
            this.accountNoList.add((String)((Map)CodeTables.history.get(k)).get("accountNo"));
            this.accountNoBackup.add((String)((Map)CodeTables.history.get(k)).get("accountNo"));
        }        
        payAccountSpinner.setHint("选择账户");
        payAccountSpinner.setData(this.accountNoList);
        // Preselects the first account when there is one.
        if (!accountNoList.isEmpty()) {
            payAccountSpinner.setText((String)accountNoList.get(0));
        }
        // The page setter is attached after the data and first selection are in place.
        payAccountSpinner.setOnSpinnerItemClickListener(new QueryMainPageSetter(this));
    }
    private void initDatePickers()
    {
        this.startDateButton = ((ButtonView)findViewById(ResourceIds.time_start));
        this.endDateButton = ((ButtonView)findViewById(ResourceIds.time_end));
        this.startDateText = ((TextView)findViewById(ResourceIds.start_tv));
        this.endDateText = ((TextView)findViewById(ResourceIds.end_tv));
        Calendar c = Calendar.getInstance();
        
        String month;        
        // Calendar months are zero-based, hence the +1. Values below 10 are zero-padded, so month
        // 3 gives "03".
        if (c.get(Calendar.MONTH) + 1 < 10){
            month="0"+(c.get(Calendar.MONTH) + 1);
        }else{
            month=String.valueOf(c.get(Calendar.MONTH) + 1);
        }
        String day;
        if (c.get(Calendar.DAY_OF_MONTH) < 10){
            day="0" + c.get(Calendar.DAY_OF_MONTH);
        }else{
            day=""+c.get(Calendar.DAY_OF_MONTH);
        }      
        startDateText.setText(c.get(Calendar.YEAR) + "年" + month + "月" + day + "日");
        // startDate is compact yyyyMMdd; for example month "03" and day "07" end the string with
        // "0307".
        startDate=c.get(Calendar.YEAR) + "" + month + "" + day + "";       
        // The end label comes from DateUtils.getToday, while endDate copies startDate, so both
        // default to the same day.
        endDateText.setText(DateUtils.getToday());
        endDate=startDate;
        this.startDateButton.setOnClickListener(new  StartDateSelector(this));
        this.endDateButton.setOnClickListener(new EndDateSelector(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_game_recharge_query_main);
        // All four init steps look up views, so they must run after setContentView.
        initTitleBar();
        initQueryButton();
        initAccountSpinner();
        initDatePickers();
    }
    
    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07", while 12 stays "12".
     */
    final String formatTwoDigits(int i){
        if(i/10==0){
            return "0"+i;
        }else{
            return String.valueOf(i);
        }
    }
}
