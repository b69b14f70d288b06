package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 跨行转账结果: what was paid to whom, at which bank.
 */
public class InterSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_inter_success);
        TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("转账结果");
        Intent intent = getIntent();
        ((TextView) findViewById(ResourceIds.content)).setText(String.format("转账金额：%s\n转入账号：%s\n转入户名：%s\n转入银行：%s",
                MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")),
                StringMasker.groupInFours(intent.getStringExtra("recAccount")),
                intent.getStringExtra("recAccountName"), intent.getStringExtra("recAccountOpenBank")));
        ((ButtonView) findViewById(ResourceIds.backBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.clearToMain(InterSuccessActivity.this);
            }
        });
        // The form's 存为常用收款人 toggle (CodeTables extra payeeTogglButtonChecked) adds the payee to
        // the payee book once the transfer is through; the extra is then spent.
        if ("true".equals(CodeTables.getExtra("payeeTogglButtonChecked"))) {
            CodeTables.putExtra("payeeTogglButtonChecked", "false");
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
            params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
            params.add(new BasicNameValuePair("recAccountCurrency", "CNY"));
            params.add(new BasicNameValuePair("recBankType", "2"));
            params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
            params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
            params.add(new BasicNameValuePair("accCorpFlag", "0"));
            HttpRequestManager request = new HttpRequestManager();
            request.send(this, "iosPayBookAdd.do", params);
            request.setResponseCallback(new JsonCallback() {
                @Override
                public void onJsonReceived(JSONObject json) {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityRouter.clearToMain(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
