/*
 * Shows a failed tuition payment, with the result code and message stored in CodeTables under ec
 * and em filling two text views. The on-screen back button only finishes this screen and the
 * detail button opens TuitionInquiryActivity. The hardware back key instead clears the stack back
 * to the main screen.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class TuitionResultActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private ButtonView backButton;
    private ButtonView detailButton;
    private PreferenceStore qrCodeManager;
    private TextView wrongCodeView = null;
    private TextView wrongDetailView = null;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("支付结果");
        titleBar.setOnTitleBarClickListener(new ResultBackHandler(TuitionResultActivity.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The clicked view's id decides the action; a click from any other view does nothing.
        if (id == ResourceIds.btnBack) {
            ActivityRouter.finishCurrent(this);
        } else if (id == ResourceIds.btnDetail) {
            ActivityRouter.startActivityFromContext(this, TuitionInquiryActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layout.activity_tuition_result);
        qrCodeManager = new PreferenceStore(this);
        initTitleBar();

        backButton = (ButtonView) findViewById(ResourceIds.btnBack);
        detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
        wrongCodeView = (TextView) findViewById(ResourceIds.wrongCode);
        wrongDetailView = (TextView) findViewById(ResourceIds.wrongDetail);

        // The values are read once at creation, so later changes to the ec and em extras do not
        // reach a screen that is already open.
        wrongCodeView.setText(CodeTables.getExtra("ec"));
        wrongDetailView.setText(CodeTables.getExtra("em"));

        backButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the default back handling does not also run; key-up
        // events and other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityRouter.clearToMain(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
