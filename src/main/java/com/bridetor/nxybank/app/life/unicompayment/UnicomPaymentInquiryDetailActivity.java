/*
 * Shows one payment record passed in Intent extras: amount, fee number, submit time, masked
 * account, serial number and a status label. onCreate sets the layout, then the title bar, then
 * initViews, which reads each extra once and writes it into its view. Nothing is fetched or
 * refreshed afterwards, so the screen shows exactly what the caller put in the Intent.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class UnicomPaymentInquiryDetailActivity extends BaseActivity {

    private TitleBar titleBar = null;
    private TextView payAmountView;
    private TextView paymentNumberView;
    private TextView paymentTimeView;
    private TextView payAccountView;
    private TextView serialNumberView;
    private TextView statusView;

    private void initTitleBar() {
        this.titleBar = (TitleBar) findViewById(ResourceIds.title);
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("缴费记录详情");
        this.titleBar.setOnTitleBarClickListener(new InquiryDetailBackListener(this));
    }

    private void initViews() {
        this.payAmountView = (TextView) findViewById(ResourceIds.payAmountMoney);
        this.paymentNumberView = (TextView) findViewById(ResourceIds.paymentNumber);
        this.paymentTimeView = (TextView) findViewById(ResourceIds.paymentTime);
        this.payAccountView = (TextView) findViewById(ResourceIds.paymentAccount);
        this.serialNumberView = (TextView) findViewById(ResourceIds.serialNumber);
        this.statusView = (TextView) findViewById(ResourceIds.transactionStatus);

        Intent intent = getIntent();
        // String.valueOf turns a missing amount into the text null before the unit character is
        // appended.
        this.payAmountView.setText(new StringBuilder(String.valueOf(intent.getStringExtra("amount"))).append("元").toString());
        this.paymentNumberView.setText(intent.getStringExtra("feeNo"));
        // orderSubmitTime must be present and at least 12 characters long: DateUtils formats it
        // first, then characters 8-9 and 10-11 are appended after a space as two digit pairs
        // joined by a colon; a shorter or missing string throws.
        this.paymentTimeView.setText(new StringBuilder(String.valueOf(DateUtils.formatDate(intent.getStringExtra("orderSubmitTime")))).append(" ").append(intent.getStringExtra("orderSubmitTime").substring(8, 10)).append(":").append(intent.getStringExtra("orderSubmitTime").substring(10, 12)).toString());
        // Without an account number the view keeps its layout text instead of a masked number.
        if (intent.getStringExtra("accountNo") != null) {
            this.payAccountView.setText(StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
        }
        this.serialNumberView.setText(intent.getStringExtra("orderFlowNo"));

        String orderState = intent.getStringExtra("orderState");
        // orderState must be non-null; codes other than 10, 20, 30 and 99 leave the status view
        // unchanged.
        if (orderState.equals("10")) {
            this.statusView.setText("处理中");
        } else if (orderState.equals("20")) {
            this.statusView.setText("交易成功");
        } else if (orderState.equals("30")) {
            this.statusView.setText("交易失败");
        } else if (orderState.equals("99")) {
            this.statusView.setText("交易可疑");
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_unicom_payment_inquiry_detail);
        initTitleBar();
        initViews();
    }
}
