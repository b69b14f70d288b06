/*
 * Shows the result of a failed transfer: the message passed in the intent extra "em" followed by a
 * fixed reminder to check top-up results and not resubmit. The back button and the hardware back
 * key both go through ActivityRouter.clearToMain, while the title bar's clicks go to
 * FailResultCloseCallback.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 转账失败结果界面
 * 
 */
public class ExternalTransferActivityFailResult extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private ButtonView backButton;
    private TextView detailText;

    private PreferenceStore qrCodeHelper;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("转账结果");
        titleBar.setOnTitleBarClickListener(new FailResultCloseCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; other ids are ignored.
        if (v.getId() == ResourceIds.btnBack) {
            ActivityRouter.clearToMain(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_qq_result_fail);
        qrCodeHelper = new PreferenceStore(this);
        initTitleBar();
        backButton = (ButtonView) findViewById(ResourceIds.btnBack);
        detailText = (TextView) findViewById(ResourceIds.wrongDetail);
        // If the "em" extra is absent, string concatenation puts the text "null" before the
        // reminder.
        detailText.setText(getIntent().getStringExtra("em") + "  提醒：如使用充值缴费功能，请到充值缴费查证交易结果，切勿重复提交交易");
        backButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval;
        // Only a back key-down is intercepted; returning true consumes it so the default back
        // handling does not also run after routing to the main screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            ActivityRouter.clearToMain(this);
            retval = true;
        } else {
            retval = super.onKeyDown(keyCode, event);
        }
        return retval;
    }
}
