/*
 * Sets up the payment confirmation screen: an encrypted password field, an SMS code section and
 * the OK button. initCodeViews starts the code button's countdown and at once sends
 * iosSendMessageCode.do with the pay account, account name, amount, mobile number and opening
 * branch. The reply goes to TuitionVerifyCodeCallback, and later code requests go through
 * SendCodeClickListener. The account number and the branch are both picked by the shared index
 * CodeTables.count, applied to two different AccountStore lists.
 */
package com.bridetor.nxybank.app.life.tuition;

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
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class TuitionVarificationActivity extends BaseActivity {
    private TitleBar titleBar;
    ImageView confirmCodeLine;
    PassGuardEdit passwordEdit;
    ButtonView okButton = null;
    TextView flowNoView;
    GetCodeButton getCodeButton = null;
    EditText mobileCodeEdit = null;
    /**
     * Set from getIntent in initCodeViews, so it is null before that method runs.
     */
    Intent intent = null;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("确认支付");
        titleBar.setOnTitleBarClickListener(new VerificationBackHandler(TuitionVarificationActivity.this));
    }

    /**
     * 初始化密码输入框
     */
    private void initPasswordEdit() {
        confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
        passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
        // The license comes from a string resource and is set through the PassGuardEdit class, not
        // on this field instance.
        PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
        passwordEdit.setEncrypt(true); // 加密
        passwordEdit.b(false);
        passwordEdit.setButtonPress(true);
        passwordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
        passwordEdit.setWatchOutside(true);
        passwordEdit.setButtonPress(false);
        passwordEdit.setButtonPressAnim(true);
        passwordEdit.setMaxLength(18);// 设置密码长度
        passwordEdit.setReorder(PassGuardEdit.a);
        passwordEdit.c();
        passwordEdit.setOnFocusChangeListener(new InputFocusChangeListener(TuitionVarificationActivity.this));
    }

    private void initOkButton() {
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        okButton.setOnClickListener(new VerificationSubmitListener(TuitionVarificationActivity.this));
    }

    private void initCodeViews() {
        flowNoView = (TextView) findViewById(ResourceIds.flowNo);
        mobileCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);
        getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);

        // The countdown starts together with the automatic first request, before any tap on the
        // button.
        getCodeButton.startCountDown();
        intent = this.getIntent();

        ArrayList parameters = new ArrayList();
        // CodeTables.count indexes getAccountNos here and getSignedAccounts for accountOpenBank
        // below, so it must be a valid index into both lists.
        parameters.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim()));
        parameters.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
        // The launching intent must carry extras, since getExtras returns null otherwise; a
        // missing payAmount key gives a null value from getString.
        parameters.add(new BasicNameValuePair("payAmount", intent.getExtras().getString("payAmount")));
        parameters.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
        parameters.add(new BasicNameValuePair("accountOpenBank",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
        parameters.add(new BasicNameValuePair("tranType", "0"));

        // The printed branch is read from CodeTables.history at the same index, not from the
        // signed-account list that supplies the value actually sent.
        System.out.println("开户行" + (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));
        System.out.println("备注0");

        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(this, "iosSendMessageCode.do", parameters);
        httpRequestManager.setResponseCallback(new TuitionVerifyCodeCallback(this));

        getCodeButton.setOnCodeClickListener(new SendCodeClickListener(TuitionVarificationActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_tuition_varification);
        initTitleBar();
        initPasswordEdit();
        initCodeViews();
        initOkButton();
    }

}
