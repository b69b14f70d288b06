package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 跨行转账的验证码确认页面: sends the SMS code on opening and takes the code and the trade password.
 */
public class InterSubmitActivity extends BaseActivity {

    private TitleBar titleBar;
    TextView flowNoView;
    EditText dynamicPassInput;
    ImageView dynamicPassLine, confirmCodeLine;
    PassGuardEdit confirmCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_inter_submit);
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("跨行转账");
        titleBar.setOnTitleBarClickListener(new SubmitFinishCallback(this));
        ((TextView) findViewById(ResourceIds.challenge)).setText(getIntent().getStringExtra("challenge"));
        flowNoView = (TextView) findViewById(ResourceIds.flowNo);
        dynamicPassLine = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
        dynamicPassInput = (EditText) findViewById(ResourceIds.dynamicPass1);
        dynamicPassInput.setOnFocusChangeListener(new SubmitFocusListener(this));
        confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
        confirmCodeInput = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
        PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
        confirmCodeInput.setEncrypt(true);
        confirmCodeInput.setMaxLength(18);
        confirmCodeInput.c();
        confirmCodeInput.setOnFocusChangeListener(new UrgentCheckFocusListener(this));
        ((ButtonView) findViewById(ResourceIds.ok)).setOnClickListener(new ConfirmSubmitListener(this));
        requestDynamicCode();
    }

    /** Asks the server to send the SMS code; DynamicCodeResponseHandler shows its flow number. */
    private void requestDynamicCode() {
        Intent intent = getIntent();
        Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("payAccount")));
        params.add(new BasicNameValuePair("payAccountName", (String) account.get("accountName")));
        params.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payAmount")));
        params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
        params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
        params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
        params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
        params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
        params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
        params.add(new BasicNameValuePair("tranType", "0"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(this, "iosSendMessageCode.do", params);
        requestManager.setResponseCallback(new DynamicCodeResponseHandler(this));
    }
}
