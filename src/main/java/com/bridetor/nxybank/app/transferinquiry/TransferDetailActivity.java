/*
 * Shows the detail of one transfer entirely from Intent extras, with no network request.
 * populateDetails looks up each text view and fills it with the masked paying account, the
 * begin/end date range and a submit time made from a date plus an hour and minute cut from fixed
 * positions. It also fills in the receiving account, name and bank, two money amounts, and an
 * order state name looked up through CodeTables.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 转账查询明细
 */
public class TransferDetailActivity extends BaseActivity {

    /**
     * title
     */
    private TitleBar titleBar = null;
    
    /**
     * 付款信息
     */
    private TextView accountNoText;
    /**
     * Like the other view fields, this is assigned only when populateDetails runs.
     */
    private TextView checkDateText;
    private TextView orderSubmitTimeText;
    
    /**
     * 收款信息
     */
    private TextView recAccountText;
    private TextView recAccountNameText;
    private TextView recAccountOpenBankText;
    
    /**
     * 交易信息
     */
    private TextView payAmountText;
    private TextView chargeFeeText;
    private TextView orderStateText;
    
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleBar = (TitleBar) this.findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("转账查询");
        // Title bar clicks are handled by TransferDetailErrorCallback, which is given this
        // activity.
        titleBar.setOnTitleBarClickListener(new TransferDetailErrorCallback(this));
    }
    
    /**
     * 填充详情
     */
    private void populateDetails() {
        Intent intent = getIntent();
        
        // 付款信息
        accountNoText = (TextView) this.findViewById(ResourceIds.accountNo);
        // 格式化显示账号
        if (intent.getStringExtra("accountNo") != null) {
            // Because of the null check, a missing accountNo leaves the view with its layout text.
            accountNoText.setText(StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
        }
        checkDateText = (TextView) this.findViewById(ResourceIds.checkDate);
        // Shown as "begin/end", with each side passed through DateUtils.formatDate; unlike
        // accountNo, these extras are not checked for null.
        checkDateText.setText(String.format("%s/%s",DateUtils.formatDate(intent.getStringExtra("beginDate")),DateUtils.formatDate(intent.getStringExtra("endDate"))));
        orderSubmitTimeText = (TextView) this.findViewById(ResourceIds.orderSubmitTime);
        // orderSubmitTime must be at least twelve characters long: characters 8–9 become the hour
        // and 10–11 the minute, so a value whose characters 8 to 11 are "0930" ends with " 09:30".
        orderSubmitTimeText.setText(DateUtils.formatDate(intent.getStringExtra("orderSubmitTime")) + " " 
                + intent.getStringExtra("orderSubmitTime").substring(8, 10) + ":"  
                + intent.getStringExtra("orderSubmitTime").substring(10, 12));
        // 收款信息
        recAccountText = (TextView) this.findViewById(ResourceIds.recAccount);
        // The receiving account goes through StringMasker.groupInFours instead of the
        // formatCardNumber call used for the paying account.
        recAccountText.setText(StringMasker.groupInFours(intent.getStringExtra("recAccount")));
        recAccountNameText = (TextView) this.findViewById(ResourceIds.recAccountName);
        recAccountNameText.setText(intent.getStringExtra("recAccountName"));
        recAccountOpenBankText =(TextView) this.findViewById(ResourceIds.recAccountOpenBank);
        recAccountOpenBankText.setText(intent.getStringExtra("recAccountOpenBank"));
        // 交易信息
        payAmountText = (TextView) this.findViewById(ResourceIds.payAmount);
        // payAmount and chargeFee both pass through MoneyFormatter.formatCurrency.
        payAmountText.setText(MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")));
        chargeFeeText = (TextView) this.findViewById(ResourceIds.chargeFee);
        chargeFeeText.setText(MoneyFormatter.formatCurrency(intent.getStringExtra("chargeFee")));
        orderStateText = (TextView) this.findViewById(ResourceIds.orderState);
        // The raw orderState code is replaced by its display name from CodeTables.
        orderStateText.setText(CodeTables.getOrderStatusName(intent.getStringExtra("orderState")));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before populateDetails, which finds every view in it.
        setContentView(Layout.activity_transfer_detail);
        initTitleBar();
        populateDetails();
    }
}
