/*
 * Shows a fee payment's account, account name, amount and fee number, and submits the payment
 * under fee code 100080. onCreate must read the isTurn and isHasCard preferences before
 * initPinPad, which uses them to choose which buttons and whether the PIN area appear. Step one
 * sends iosFeeChargeStep1.do from the intent extras and the account at CodeTables.count;
 * onFeeResult reports failure codes or forwards the signature and its source data to
 * iosFeeChargeStep2.do. requestQrCode posts a separate sign source to qrCodeios.do, and
 * buildSecureRequest signs the buildPayInfo text with the PIN control's output via SignHelper.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.LayoutIds;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 缴费信息页<br>
 **/
public class FiniteTVFeePaymentInformationNewActivity extends BaseActivity {

    /** 标题 */

    private TitleBar titleBar;

    /** 缴纳账号 */

    private TextView bankAccountText;

    /** 户名 */

    private TextView accountNameText;

    /** 金额 */

    private TextView accountMoneyText;

    /** 缴纳号码 */

    private TextView paymentNumberText;

    /** Button */

    ButtonView okButton;

    /** pinHintText */

    private TextView pinHintText;

    /** pinEdit */

    private PassGuardEdit pinEdit;

    /** isTurn 标志 **/
    int turnState;

    /** preference */
    private PreferenceStore qrCodeConfig;

    /** handle */
    Handler handler = new PaymentInformationNewHandler(this);

    /** 下一步按钮 **/
    private ButtonView nextButton = null;

    /** intent **/
    Intent intent = null;

    /** dialog  */
    Dialog dialog;

    /**
     * Set by requestQrCode to the buildSignSource text, kept on the activity so it remains after
     * that method returns.
     */
    String signData;
    /**
     * Formatted amount written only by requestQrCode; the other methods use their own locals for
     * the amount.
     */
    String payAmount;

    String pendingText = null;
    /**
     * Replaced in onCreate by the isHasCard preference; outside turnState 1, -1 makes initPinPad
     * show nextButton and hide the PIN area.
     */
    private int hasCardFlag = -1;
    private SignResult resultInfo = null;


    /**
     * 绑定监听
     * 
     */
    private void bindClickListeners() {
        // Because bindClickListeners runs after initPinPad, nextButton here is the
        // ResourceIds.next view, not the ResourceIds.btnNext view taken in initViews.
        nextButton.setOnClickListener(new FiniteTVFeePaymentSubmitListener(this));
        okButton.setOnClickListener(new FiniteTVFeeConfirmClickListener(this));
    }

    /**
     * 
     * 发送请求 submitFee步骤一
     */
    final void submitFeeStep1() {
        // Only turnState -1 is checked: when getOutput3 reports 0 there, a notice asks for the V盾
        // password and the method returns before building any request.
        if (turnState == -1
            && pinEdit.getOutput3() == 0) {
            MessageDialog.showNotice(this, "请输入V盾密码！");
            return;
        }

        List<NameValuePair> requestParamList = new ArrayList<NameValuePair>();

        // The fixed fee code 100080 matches the one used in step two, in buildSecureRequest and in
        // requestQrCode.
        requestParamList.add(new BasicNameValuePair("feeCode", "100080"));

        requestParamList.add(new BasicNameValuePair("feeNo", CodeTables.getExtra("feeNo")));

        requestParamList.add(new BasicNameValuePair("backup1", ""));

        requestParamList.add(new BasicNameValuePair("backup2", ""));

        requestParamList.add(new BasicNameValuePair("backup3", ""));

        requestParamList.add(new BasicNameValuePair("backup4", ""));

        requestParamList.add(new BasicNameValuePair("payAccount", intent
            .getStringExtra("payUse")));

        // The name is taken from AccountStore.getSignedAccounts() but the branch below from
        // CodeTables.history, both at CodeTables.count, so the index has to fit both lists; an
        // absent accountName throws NullPointerException from toString.
        requestParamList.add(new BasicNameValuePair("customerName", ((Map) AccountStore
            .getSignedAccounts().get(CodeTables.count)).get("accountName").toString().trim()));

        requestParamList.add(new BasicNameValuePair("payAmount", MoneyFormatter
            .formatAmount(intent.getStringExtra("payAmount"))));

        requestParamList.add(new BasicNameValuePair("currencyType", "CNY"));

        requestParamList.add(new BasicNameValuePair("msgDesc", intent.getStringExtra("msgDesc")));

        requestParamList.add(new BasicNameValuePair("msgValue", intent.getStringExtra("msgValue")));

        // A non-String openBranch value throws ClassCastException at this cast, so no request is
        // sent.
        requestParamList.add(new BasicNameValuePair("branchId", (String) ((Map) CodeTables.history
            .get(CodeTables.count)).get("openBranch")));

        requestParamList.add(new BasicNameValuePair("registMedium", "2"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(FiniteTVFeePaymentInformationNewActivity.this, "iosFeeChargeStep1.do",
            requestParamList);
        // FiniteTVFeeStep1Callback handles the step-one reply for this activity.
        requestManager.setResponseCallback(new FiniteTVFeeStep1Callback(this));
    }

    /**
     * 初始化头部title bar
     */
    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("缴费信息");
        titleBar.setOnTitleBarClickListener(new FiniteTVFeePaymentInfoCallback(this));

    }

    /**
     * 初始化其它视图
     * 
     */
    private void initViews() {
        intent = getIntent();
        bankAccountText = (TextView) findViewById(ResourceIds.bankAccount);
        accountNameText = (TextView) findViewById(ResourceIds.accountName);
        accountMoneyText = (TextView) findViewById(ResourceIds.accountMoney);
        paymentNumberText = (TextView) findViewById(ResourceIds.paymentNumber);
        if (intent.getStringExtra("payUse") != null) {
            // Without a payUse extra the masked card number is never set, and the view shows its
            // layout text.
            bankAccountText.setText(StringMasker.formatCardNumber(intent.getStringExtra("payUse")));
        }
        accountNameText.setText(((Map) CodeTables.history.get(CodeTables.count)).get("accountName")
            .toString());
        // Uses the same formatAmount result that both charge steps send, with 元 appended for
        // display.
        accountMoneyText.setText(MoneyFormatter.formatAmount(intent.getStringExtra("payAmount"))
                                 + "元");
        paymentNumberText.setText(CodeTables.getExtra("feeNo"));
        nextButton = (ButtonView) findViewById(ResourceIds.btnNext);
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        pinHintText = (TextView) findViewById(ResourceIds.keymima);
        pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

    }

    /**
     * 加签原文
     */
    public String buildPayInfo(String payAccount, String feeCode, String payAmount) {
        // For ("123", "100080", "10.00") this yields 付款账号:123;缴费代码:100080;付款金额:10.00;, each pair
        // ending in a semicolon.
        StringBuffer sb = new StringBuffer();
        sb.append("付款账号:").append(payAccount).append(";").append("缴费代码:").append(feeCode)
            .append(";").append("付款金额:").append(payAmount).append(";");
        return sb.toString();
    }

    /**
     * 
     * 表单加签名
     */
    public void onFeeResult(SignResult result) {
        Intent intent = getIntent();
        intent.getExtras();
        String payAccount = intent.getStringExtra("payUse");
        String payAmount = MoneyFormatter.formatAmount(intent.getStringExtra("payAmount"));

        // "0" shows the message and refocuses the PIN field so the user can enter it again; "1001"
        // only shows the message. Every other code, null as well since "0".equals(null) is false,
        // proceeds to step two with the signed data.
        if ("0".equals(result.getCode())) {
            MessageDialog.showNotice(this, result.getMessage());
            pinEdit.requestFocus();
            pinEdit.e();
        } else if ("1001".equals(result.getCode())) {
            MessageDialog.showNotice(this, result.getMessage());
        } else {
            String signSourceData = result.getData();
            String signatureData = result.getSignature();
            // Disabling okButton before sending means it cannot trigger another step-two request
            // while this one is under way.
            okButton.setEnabled(false);
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("password", ""));

            params.add(new BasicNameValuePair("password1", ""));

            params.add(new BasicNameValuePair("certCN", ""));

            // signData and signSrcDataName carry the SignResult's signature and source data; all
            // other fields are intent extras, feeNo, constants or empty strings.
            params.add(new BasicNameValuePair("signData", signatureData));

            params.add(new BasicNameValuePair("signSrcDataName", signSourceData));

            params.add(new BasicNameValuePair("securityPassword", ""));

            params.add(new BasicNameValuePair("type1", ""));

            params.add(new BasicNameValuePair("registMedium", ""));

            params.add(new BasicNameValuePair("feeCode", "100080"));

            params.add(new BasicNameValuePair("payAccount", payAccount));

            params.add(new BasicNameValuePair("payAmount", payAmount));

            params.add(new BasicNameValuePair("cityCode", ""));

            params.add(new BasicNameValuePair("provinceCode", ""));

            params.add(new BasicNameValuePair("currencyType", ""));

            params.add(new BasicNameValuePair("feeNo", CodeTables.getExtra("feeNo")));

            params.add(new BasicNameValuePair("backup1", ""));

            params.add(new BasicNameValuePair("backup2", ""));

            params.add(new BasicNameValuePair("backup3", ""));

            params.add(new BasicNameValuePair("backup4", ""));

            params.add(new BasicNameValuePair("backup5", ""));

            params.add(new BasicNameValuePair("msgDesc", ""));

            params.add(new BasicNameValuePair("cityName", ""));

            params.add(new BasicNameValuePair("provinceName", ""));

            params.add(new BasicNameValuePair("dynamicPass1", ""));

            params.add(new BasicNameValuePair("qrFlag", "qrcode"));

            AppLog.info("qgy", "params : " + params.toString());
            HttpRequestManager requestManager = new HttpRequestManager();
            requestManager.send(FiniteTVFeePaymentInformationNewActivity.this,
                "iosFeeChargeStep2.do", params);
            // FiniteTVFeePayResultCallback receives the step-two reply.
            requestManager.setResponseCallback(new FiniteTVFeePayResultCallback(this));
        }
    }

    /**
     * Secure Request
     */
    public SignResult buildSecureRequest() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // extras is used without a null check, so the intent must carry payUse and payAmount.
        String payAmount = MoneyFormatter.formatAmount(extras.getString("payAmount"));
        String feeCode = "100080";
        String payInfo = buildPayInfo(extras.getString("payUse"), feeCode, payAmount);

        // The PIN argument is pinEdit.getOutput5(), passed straight to SignHelper.sign; the
        // resulting code, message, data and signature are what onFeeResult reads.
        SignResult signResult = SignHelper.sign(getApplication(), payInfo, pinEdit.getOutput5());
        return signResult;
    }

    /**
     * 加签原文
     */
    public String buildSignSource(String payAccount, String feeCode1, String payAmount) {
        StringBuffer sb = new StringBuffer();
        // The order here is fee code, account, fee number, amount with 元, e.g. account 123, amount
        // 10.00 and feeNo A1 give 缴费代码:100080;付款账号:123;缴费号码:A1;付款金额:10.00元;.
        sb.append("缴费代码:").append(feeCode1).append(";").append("付款账号:").append(payAccount)
            .append(";").append("缴费号码:").append(CodeTables.getExtra("feeNo")).append(";")
            .append("付款金额:").append(payAmount).append("元;");

        return sb.toString();
    }

    /**
     * 生成二维码的业务
     * <p/>
     * signData 加签原文
     */
    public void requestQrCode() {
        Intent intent = getIntent();
        intent.getExtras();
        // Takes accountNo of the CodeTables.history entry at CodeTables.count, not the payUse
        // extra used by the charge steps.
        String payAccount = ((Map) CodeTables.history.get(CodeTables.count)).get("accountNo").toString()
            .trim();
        String feeCode1 = "100080";
        payAmount = MoneyFormatter.formatAmount(intent.getStringExtra("payAmount"));
        if (payAccount != null) {
            AppLog.info("qgy", "payAmount=" + payAccount);
        } else {
            AppLog.info("qgy", "payAccount = null");
        }
        if (payAmount != null) {
            AppLog.info("qgy", "payAmount=" + payAmount);
        } else {
            AppLog.info("qgy", "payAmount = null");
        }
        // The stored signData is sent with an appCode from SignHelper.randomDigits(16) and the
        // session token from CodeTables.getToken.
        signData = buildSignSource(payAccount, feeCode1, payAmount);
        AppLog.info("qgy", "signData = " + signData);
        String appCode = SignHelper.randomDigits(16);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("signData", signData));
        list.add(new BasicNameValuePair("appCode", appCode));
        list.add(new BasicNameValuePair("session", CodeTables.getToken()));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(FiniteTVFeePaymentInformationNewActivity.this, "qrCodeios.do", list);
        // FiniteTVFeeQrCodeCallback handles the qrCodeios.do reply.
        requestManager.setResponseCallback(new FiniteTVFeeQrCodeCallback(this));
    }

    /**
     * 初始化密码控件，并按状态切换按钮与密码区的显示
     */
    public void initPinPad() {
        pinHintText = (TextView) findViewById(ResourceIds.keymima);
        View pinHintView = findViewById(ResourceIds.keymimaveiw);
        pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

        // The class-wide license is set first, then this control is set up for encrypted, hidden
        // input of at most 6 characters.
        PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
        pinEdit.setEncrypt(true);
        pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
        pinEdit.setWatchOutside(true);
        pinEdit.setButtonPress(false);
        pinEdit.setButtonPressAnim(true);
        pinEdit.a(true);
        pinEdit.setReorder(PassGuardEdit.a);
        pinEdit.b(false);
        pinEdit.setShowPassword(false);
        pinEdit.setMaxLength(6);
        pinEdit.c();

        // These lookups overwrite the buttons found in initViews; nextButton switches from
        // ResourceIds.btnNext to ResourceIds.next.
        nextButton = (ButtonView) findViewById(ResourceIds.next);
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        // turnState 1 hides the PIN area and shows only okButton labelled 下一步; otherwise
        // hasCardFlag -1 hides the PIN area and shows only nextButton, and any other value shows
        // the PIN area with okButton.
        if (turnState == 1) {
            pinHintText.setVisibility(View.GONE);
            pinEdit.setVisibility(View.GONE);
            pinHintView.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setText("下一步");
        } else {
            if (hasCardFlag == -1) {
                pinHintText.setVisibility(View.GONE);
                pinEdit.setVisibility(View.GONE);
                pinHintView.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            } else {
                pinHintText.setVisibility(View.VISIBLE);
                pinEdit.setVisibility(View.VISIBLE);
                pinHintView.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_finite_tvfee_payment_information);
        // The flags must be loaded before initPinPad, or it would decide visibility from turnState
        // 0 and the -1 default of hasCardFlag.
        qrCodeConfig = new PreferenceStore(this);
        turnState = qrCodeConfig.getInt("isTurn");
        hasCardFlag = qrCodeConfig.getInt("isHasCard");
        initViews();
        initTitleBar();
        initPinPad();
        // Binding comes last so the listeners attach to the buttons that initPinPad looked up.
        bindClickListeners();
        // Starts with the soft keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(LayoutIds.finite_tvfee_payment_information, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without doing anything; other items fall through to
        // BaseActivity.
        if (id == ResourceIds.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
