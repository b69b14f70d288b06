package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.Map;

/**
 * 跨行转账确认页: shows the transfer and the fee that the submit step returned.
 */
public class InterInquiryActivity extends BaseActivity {

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_inter_inquiry);
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("跨行转账");
        titleBar.setOnTitleBarClickListener(new InquiryFinishCallback(this));
        Intent intent = getIntent();
        ((TextView) findViewById(ResourceIds.pay)).setText(String.format("%s\n%s", CodeTables.getExtra("customerNameCN"),
                StringMasker.formatCardNumber((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"))));
        ((TextView) findViewById(ResourceIds.rec)).setText(String.format("%s\n%s\n%s", intent.getStringExtra("recAccountName"),
                StringMasker.groupInFours(intent.getStringExtra("recAccount")), intent.getStringExtra("recAccountOpenBank")));
        ((TextView) findViewById(ResourceIds.payAmount)).setText(MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")));
        ((TextView) findViewById(ResourceIds.chargeFee)).setText("手续费" + intent.getStringExtra("chargeFee") + "元");
        ((TextView) findViewById(ResourceIds.payUse)).setText(intent.getStringExtra("payUse"));
        ((TextView) findViewById(ResourceIds.payRem)).setText(intent.getStringExtra("payRem"));
        ((ButtonView) findViewById(ResourceIds.ok)).setOnClickListener(new InquirySubmitListener(this));
    }
}
