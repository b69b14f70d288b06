/*
 * Transfer result screen. onCreate binds the subtitle, sets up the title bar according to the
 * intent's type extra, shows the transfer details when all four fields are present, and wires the
 * back and again buttons. Pressing the device back key clears to the main screen instead of going
 * back one step.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.LayoutIds;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 转账成功界面
 *
 */
public class SuccessActivity extends BaseActivity {
    private TextView subTitleView;
    private TitleBar titleBar;
    private TextView contentView;
    /**上一步按钮*/
    private ButtonView backButton;
    /**继续转账按钮*/
    private ButtonView againButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_success_facetoface);

        bindSubTitle();

        setupTitleBar();

        showTransferInfo();

        setupButtons();
    }

    private void bindSubTitle() {
        subTitleView = (TextView)findViewById(ResourceIds.subTitle);
    }

    /**设置标题*/
    private void setupTitleBar() {
        Intent intent = this.getIntent();
        String type = intent.getStringExtra("type");
        // Only types "1" and "0" configure the title bar. Both set the same bar types and title
        // and differ only in the click callback; any other type leaves titleBar null and the
        // layout's title untouched.
        if("1".equals(type)){
            titleBar = (TitleBar) findViewById(ResourceIds.title);
            titleBar.setLeftBarType(1);
            titleBar.setRightBarType(0);
            titleBar.setTitle("转账结果");
            titleBar.setOnTitleBarClickListener(new SuccessBackCallback(this));
        }else if("0".equals(type)){
            titleBar = (TitleBar) findViewById(ResourceIds.title);
            titleBar.setLeftBarType(1);
            titleBar.setRightBarType(0);
            titleBar.setTitle("转账结果");
            titleBar.setOnTitleBarClickListener(new SuccessReturnCallback(this));
        }

    }

    /**显示转账信息*/
    private void showTransferInfo() {
        contentView = (TextView)findViewById(ResourceIds.content);
        Intent intent = this.getIntent();
        // Text is set only when payAccount, payAmount, recAccount and recAccountName are all
        // non-null and non-empty; the empty strings passed by ReceSubmitActivity leave contentView
        // as the layout defines it.
        if (intent.getStringExtra("payAccount") != null && !"".equals(intent.getStringExtra("payAccount"))
                && intent.getStringExtra("payAmount") != null && !"".equals(intent.getStringExtra("payAmount"))
                && intent.getStringExtra("recAccount") != null && !"".equals(intent.getStringExtra("recAccount"))
                && intent.getStringExtra("recAccountName") != null
                && !"".equals(intent.getStringExtra("recAccountName")) && intent.getStringExtra("payAccount") != null
                && intent.getStringExtra("payAmount") != null && intent.getStringExtra("recAccount") != null) {
            // Each account and the amount pass through their own formatter, while the payee name
            // is shown unchanged.
            contentView.setText(String.format("转出账号：%s\n转账金额：%s\n转入账号：%s\n转入户名：%s",
                    StringMasker.formatCardNumber(intent.getStringExtra("payAccount")),
                    MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")),
                    StringMasker.groupInFours(intent.getStringExtra("recAccount")),
                    intent.getStringExtra("recAccountName")));
        }

    }

    /**设置按钮*/
    private void setupButtons() {
        backButton = (ButtonView)findViewById(ResourceIds.backBtn);
        againButton = (ButtonView)findViewById(ResourceIds.againBtn);

        // 上一步响应
        backButton.setOnClickListener(new SuccessInnerTransferClickListener(this));
        againButton.setOnClickListener(new SuccessBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(LayoutIds.inner_transfer_success, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == ResourceIds.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is intercepted; returning true suppresses the default
        // finish, so back leads to the main screen rather than the previous one.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
           ActivityRouter.clearToMain(this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
