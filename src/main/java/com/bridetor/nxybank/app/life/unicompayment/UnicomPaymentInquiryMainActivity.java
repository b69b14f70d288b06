/*
 * Collects query inputs for payment records and opens the list screen. initViews fills the account
 * spinner from CodeTables.history entries that have an accountNo, keeping masked labels and raw
 * numbers in two lists whose indexes match. It also seeds the date texts with the first day of the
 * month and today. The date buttons open DatePickerDialogs whose listeners get this activity. The
 * query button checks the range, then passes payAccount, beginDate and endDate in a Bundle to the
 * list activity.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class UnicomPaymentInquiryMainActivity extends BaseActivity implements View.OnClickListener {
    private SpinnerView payAccountSpinner;
    private ArrayList unusedItems;
    /**
     * accountLabels and accountNumbers are filled in the same loop, so index i of one matches
     * index i of the other; onClick relies on this to map a spinner position back to a raw account
     * number.
     */
    private ArrayList accountLabels;
    private ArrayList accountNumbers;
    private ButtonView startTimeButton;
    private ButtonView endTimeButton;
    private ButtonView queryButton;
    private TitleBar titleBar;
    TextView startTimeView;
    TextView endTimeView;

    public UnicomPaymentInquiryMainActivity() {
        this.unusedItems = new ArrayList();
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, 0 gives 00, and 12 stays 12.
     */
    final String formatTwoDigits(int i) {
        return i / 10 == 0 ? "0" + i : String.valueOf(i);
    }

    private void initTitleBar() {
        this.titleBar = (TitleBar) findViewById(ResourceIds.title);
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("充值查询");
        this.titleBar.setOnTitleBarClickListener(new InquiryMainBackListener(this));
    }

    private void initViews() {
        this.accountLabels = new ArrayList();
        this.accountNumbers = new ArrayList();
        this.payAccountSpinner = (SpinnerView) findViewById(ResourceIds.payAccount);
        // Entries without an accountNo are skipped, so the spinner can hold fewer items than
        // history.
        for (int i = 0; i < CodeTables.history.size(); i++) {
            if (((String) ((Map) CodeTables.history.get(i)).get("accountNo")) != null) {
                this.accountLabels.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
                this.accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
            }
        }
        // The first label becomes the default shown when there is one.
        if (!this.accountLabels.isEmpty()) {
            this.payAccountSpinner.setText(((String) this.accountLabels.get(0)).toString());
        }
        this.payAccountSpinner.setData(this.accountLabels);
        this.startTimeButton = (ButtonView) findViewById(ResourceIds.time_start);
        this.endTimeButton = (ButtonView) findViewById(ResourceIds.time_end);
        this.startTimeButton.setOnClickListener(this);
        this.endTimeButton.setOnClickListener(this);
        this.startTimeView = (TextView) findViewById(ResourceIds.start_tv);
        this.endTimeView = (TextView) findViewById(ResourceIds.end_tv);
        this.startTimeView.setText(DateUtils.getFirstDayOfMonthText());
        this.endTimeView.setText(DateUtils.getToday());
        this.queryButton = (ButtonView) findViewById(ResourceIds.btn_query);
        this.queryButton.setOnClickListener(this);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.time_start) {
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on
            // today; MONTH is zero-based, as DatePickerDialog expects.
            new DatePickerDialog(this, new StartDateSetListener(this), calendar.get(1), calendar.get(2), calendar.get(5)).show();
        } else if (id == ResourceIds.time_end) {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new EndDateSetListener(this), calendar.get(1), calendar.get(2), calendar.get(5)).show();
        } else if (id == ResourceIds.btn_query) {
            // The two texts are compared as integers after the year, month and day characters are
            // removed. This matches date order only while both hold zero-padded digits in year,
            // month, day order, and any other character left in the text makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(this.startTimeView.getText().toString().replace("年", "").replace("月", "").replace("日", "")) > Integer.parseInt(this.endTimeView.getText().toString().replace("年", "").replace("月", "").replace("日", ""))) {
                ToastUtils.showAltToast(this, "查询开始时间不能大于结束时间！");
                return;
            }
            // A result of -1 falls back to index 0, the first account, which initViews shows by
            // default.
            int pos = this.payAccountSpinner.getSeletedItem();
            if (pos == -1) {
                pos = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putString("payAccount", ((String) this.accountNumbers.get(pos)).toString());
            // stripDateUnits gives the date strings that the list screen later extends with its
            // time suffixes.
            bundle.putString("beginDate", DateUtils.stripDateUnits(this.startTimeView.getText().toString()));
            bundle.putString("endDate", DateUtils.stripDateUnits(this.endTimeView.getText().toString()));
            ActivityRouter.startActivityWithBundle(this, UnicomPaymentInquiryListActivity.class, bundle);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_mobile_payment_inquiry_main);
        initTitleBar();
        initViews();
    }
}
