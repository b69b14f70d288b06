/*
 * Shows a successful tuition payment as one sentence assembled from CodeTables extras, and offers
 * a detail button that opens TuitionInquiryActivity. Both the on-screen back button and the
 * hardware back key go through ActivityRouter.clearToMain.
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

public class TuitionResultSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private ButtonView backButton;
    private ButtonView detailButton;
    private PreferenceStore qrCodeManager;
    private TextView contentView = null;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("支付结果");
        titleBar.setOnTitleBarClickListener(new ResultSuccessBackHandler(TuitionResultSuccessActivity.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike TuitionResultActivity, the on-screen back button here clears to the main screen
        // rather than just finishing.
        if (id == ResourceIds.btnBack) {
            ActivityRouter.clearToMain(this);
        } else if (id == ResourceIds.btnDetail) {
            ActivityRouter.startActivityFromContext(this, TuitionInquiryActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layout.activity_tuition_result_success);
        qrCodeManager = new PreferenceStore(this);
        initTitleBar();

        backButton = (ButtonView) findViewById(ResourceIds.btnBack);
        detailButton = (ButtonView) findViewById(ResourceIds.btnDetail);
        contentView = (TextView) findViewById(ResourceIds.tvContent);

        StringBuffer content = new StringBuffer();

        // The school name is appended without a check, so a null value appears as the text null.
        content.append("您已为" + CodeTables.getExtra("schoolName"));
        // Student number, student name and amount are each added only when non-null and non-empty.
        // For example, schoolName X, an empty studentID, studentName Y and payMoney 100 give
        // 您已为X的Y,缴学费100元.
        if (CodeTables.getExtra("studentID") != null && !"".equals(CodeTables.getExtra("studentID"))) {
            content.append("学号" + CodeTables.getExtra("studentID"));
        }
        if (CodeTables.getExtra("studentName") != null && !"".equals(CodeTables.getExtra("studentName"))) {
            content.append("的" + CodeTables.getExtra("studentName"));
        }
        if (CodeTables.getExtra("payMoney") != null && !"".equals(CodeTables.getExtra("payMoney"))) {
            content.append(",缴学费" + CodeTables.getExtra("payMoney") + "元");
        }

        contentView.setText(content.toString());
        backButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down and returns to the main screen; other keys and key-up events
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityRouter.clearToMain(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
