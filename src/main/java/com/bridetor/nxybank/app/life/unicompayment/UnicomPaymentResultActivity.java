/*
 * Shows a payment result from the starting Intent extras: amount with a unit suffix, fee number,
 * masked paying account and payee name. onCreate sets the layout, creates a PreferenceStore, then
 * builds the title bar, the views and the buttons in that order. The close and inquiry buttons get
 * listeners built with this activity. The hardware back key goes straight to clearToMain.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.log.Logger;

public class UnicomPaymentResultActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView statusView;
    private TextView amountView;
    private TextView transactionNoView;
    private TextView accountView;
    private TextView payeeNameView;
    private ButtonView backButton;
    private ButtonView detailButton;
    private PreferenceStore qrCodeHelper;

    private void initTitleBar() {
        this.titleBar = (TitleBar) findViewById(ResourceIds.title);
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("缴费成功");
        this.titleBar.setOnTitleBarClickListener(new ResultBackListener(this));
    }

    private void initViews() {
        this.statusView = (TextView) findViewById(ResourceIds.tradeStatus);
        this.amountView = (TextView) findViewById(ResourceIds.rechargeAmount);
        this.transactionNoView = (TextView) findViewById(ResourceIds.transactionNumber);
        this.accountView = (TextView) findViewById(ResourceIds.tv_payaccount);
        this.payeeNameView = (TextView) findViewById(ResourceIds.tv_payee_name);

        // Without extras every view keeps its layout text. A missing payAmount still shows as the
        // text null followed by the unit, since String.valueOf renders null that way.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            this.amountView.setText(new StringBuilder(String.valueOf(data.getString("payAmount"))).append("元").toString());
            this.transactionNoView.setText(data.getString("feeNo"));
            this.accountView.setText(StringMasker.formatCardNumber(data.getString("payAccount")));
            this.payeeNameView.setText(data.getString("customerName"));
            // msgValue and msgDesc are only written to the log and never shown on screen.
            Logger.info("qgy", data.getString("msgValue"));
            Logger.info("qgy", data.getString("msgDesc"));
            data.getString("msgValue");
        }
    }

    private void initButtons() {
        this.backButton = (ButtonView) findViewById(ResourceIds.btnBack);
        this.detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
        this.backButton.setOnClickListener(new ResultCloseClickListener(this));
        this.detailButton.setOnClickListener(new ResultInquiryClickListener(this));
    }

    /**
     * The init steps run after setContentView because each looks up its views by id in that
     * layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_unicom_payment_result);
        this.qrCodeHelper = new PreferenceStore(this);
        initTitleBar();
        initViews();
        initButtons();
    }

    /**
     * On key-down the back key is consumed and routed to clearToMain, so the
     * user does not return to the payment form.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            ActivityRouter.clearToMain(this);
            return result;
        }
        result = super.onKeyDown(keyCode, event);
        return result;
    }
}
