/*
 * Shows the details of a fee payment (paying account, account name, amount and fee number) and
 * submits it under fee code 100080. onCreate reads the isTurn and isHasCard preferences first,
 * because initPinPad uses them to choose between showing the PIN area with okButton and showing
 * nextButton alone. Step one posts iosFeeChargeStep1.do built from the intent extras and the
 * account selected by CodeTables.count; onFeeResult then either reports a failure code or posts
 * the signed data to iosFeeChargeStep2.do. requestQrCode is a separate path that posts a sign
 * source to qrCodeios.do, while buildSecureRequest signs the buildPayInfo text with the entered
 * PIN through SignHelper.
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
public class FiniteTVFeePaymentInformationActivity extends BaseActivity {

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
    Handler handler = new PaymentInformationHandler(this);

    /** 下一步按钮 **/
    private ButtonView nextButton = null;

    /** intent **/
    Intent intent = null;

    /** dialog  */
    Dialog dialog;

    /**
     * Sign source text that requestQrCode builds with buildSignSource, kept as a field rather than
     * a local so it outlives that call.
     */
    String signData;
    /**
     * Formatted amount stored by requestQrCode; onFeeResult and buildSecureRequest format their
     * own local copies instead of reading this field.
     */
    String payAmount;

    String pendingText = null;
    /**
     * Read from the isHasCard preference in onCreate, which replaces the -1 default; outside
     * turnState 1, a value of -1 makes initPinPad hide the PIN area and show nextButton.
     */
    private int hasCardFlag = -1;
    private SignResult resultInfo = null;


    /**
     * 绑定监听
     * 
     */
    private void bindClickListeners() {

        // This runs after initPinPad, so the listener goes to the view found under
        // ResourceIds.next, which initPinPad assigned over the ResourceIds.btnNext view that
        // initViews looked up.
        nextButton.setOnClickListener(new PaymentStepOneClickListener(this));

        okButton.setOnClickListener(new PaymentInformationClickListener(this));
    }

    /**
     * 
     * 发送请求 submitFee步骤一
     */
    final void submitFeeStep1() {
        // The PIN check applies only when turnState is -1: if getOutput3 then reports 0, a notice
        // asks for the V盾 password and nothing is sent; with any other turnState the request goes
        // out unchecked.
        if (turnState == -1
            && pinEdit.getOutput3() == 0) {
            MessageDialog.showNotice(this, "请输入V盾密码！");
            return;
        }

        List<NameValuePair> requestParamList = new ArrayList<NameValuePair>();

        // Fee code 100080 is the same constant used by onFeeResult, buildSecureRequest and
        // requestQrCode, so every request from this page refers to one fee.
        requestParamList.add(new BasicNameValuePair("feeCode", "100080"));

        requestParamList.add(new BasicNameValuePair("feeNo", CodeTables.getExtra("feeNo")));

        requestParamList.add(new BasicNameValuePair("backup1", ""));

        requestParamList.add(new BasicNameValuePair("backup2", ""));

        requestParamList.add(new BasicNameValuePair("backup3", ""));

        requestParamList.add(new BasicNameValuePair("backup4", ""));

        requestParamList.add(new BasicNameValuePair("payAccount", intent
            .getStringExtra("payUse")));

        // customerName comes from AccountStore.getSignedAccounts() while branchId below comes from
        // CodeTables.history, both at index CodeTables.count, so that index must be valid in both
        // lists; a missing accountName makes toString throw NullPointerException.
        requestParamList.add(new BasicNameValuePair("customerName", ((Map) AccountStore
            .getSignedAccounts().get(CodeTables.count)).get("accountName").toString().trim()));

        requestParamList.add(new BasicNameValuePair("payAmount", MoneyFormatter
            .formatAmount(intent.getStringExtra("payAmount"))));

        requestParamList.add(new BasicNameValuePair("currencyType", "CNY"));

        requestParamList.add(new BasicNameValuePair("msgDesc", intent.getStringExtra("msgDesc")));

        requestParamList.add(new BasicNameValuePair("msgValue", intent.getStringExtra("msgValue")));

        // The openBranch value is cast to String, so any other type stored there throws
        // ClassCastException before the request is sent.
        requestParamList.add(new BasicNameValuePair("branchId", (String) ((Map) CodeTables.history
            .get(CodeTables.count)).get("openBranch")));

        requestParamList.add(new BasicNameValuePair("registMedium", "2"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(FiniteTVFeePaymentInformationActivity.this, "iosFeeChargeStep1.do",
            requestParamList);
        // SignCallback receives the step-one reply and holds this activity.
        requestManager.setResponseCallback(new SignCallback(this));
    }

    /**
     * 初始化头部title bar
     */
    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("缴费信息");
        titleBar.setOnTitleBarClickListener(new PaymentInformationCloseCallback(this));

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
            // The card number is masked through StringMasker only when the payUse extra exists;
            // otherwise the view keeps whatever text the layout gives it.
            bankAccountText.setText(StringMasker.formatCardNumber(intent.getStringExtra("payUse")));
        }
        accountNameText.setText(((Map) CodeTables.history.get(CodeTables.count)).get("accountName")
            .toString());
        // The shown amount is the formatted payAmount extra followed by 元, the same formatting
        // used for the amount sent in both charge steps.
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
        // Joins the three values as label:value pairs, each ended by a semicolon; for example
        // ("123", "100080", "10.00") gives 付款账号:123;缴费代码:100080;付款金额:10.00;.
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

        // Code "0" shows the server message and returns focus to the PIN field for another try,
        // and code "1001" only shows the message. Any other code, null included because
        // "0".equals(null) is false, is treated as signed and goes on to step two.
        if ("0".equals(result.getCode())) {
            MessageDialog.showNotice(this, result.getMessage());
            pinEdit.requestFocus();
            pinEdit.e();
        } else if ("1001".equals(result.getCode())) {
            MessageDialog.showNotice(this, result.getMessage());
        } else {
            String signSourceData = result.getData();
            String signatureData = result.getSignature();
            // okButton is disabled before step two is sent, so further taps on it cannot start a
            // second step-two request.
            okButton.setEnabled(false);
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("password", ""));

            params.add(new BasicNameValuePair("password1", ""));

            params.add(new BasicNameValuePair("certCN", ""));

            // The signature and its source data from the SignResult are the only signed values in
            // step two; the rest are the intent extras, feeNo, the fixed fee code, the qrFlag
            // marker and empty strings.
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
            requestManager.send(FiniteTVFeePaymentInformationActivity.this,
                "iosFeeChargeStep2.do", params);
            requestManager.setResponseCallback(new PaymentResultCallback(this));

        }
    }

    /**
     * Secure Request
     */
    public SignResult buildSecureRequest() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras is used without a null check, so this method needs an intent that carries
        // extras with payUse and payAmount.
        String payAmount = MoneyFormatter.formatAmount(extras.getString("payAmount"));
        String feeCode = "100080";
        String payInfo = buildPayInfo(extras.getString("payUse"), feeCode, payAmount);

        // The PIN text passed to SignHelper.sign is read after getEncryptPIN is called; the
        // returned SignResult carries the code, message, data and signature that onFeeResult
        // branches on.
        pinEdit.getEncryptPIN();
        String pinText = pinEdit.getDecryptPIN();

        SignResult signResult = SignHelper.sign(getApplication(), payInfo, pinText);
        return signResult;
    }

    /**
     * 加签原文
     */
    public String buildSignSource(String payAccount, String feeCode1, String payAmount) {
        // Unlike buildPayInfo, the order is fee code, account, fee number, then amount, and the
        // amount ends with 元; for example account 123, amount 10.00 and feeNo A1 give
        // 缴费代码:100080;付款账号:123;缴费号码:A1;付款金额:10.00元;.
        StringBuffer sb = new StringBuffer();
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
        // The account here is accountNo of the selected CodeTables.history entry, not the payUse
        // extra that both charge steps send.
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
        // The sign source is stored in signData and sent together with an appCode from
        // SignHelper.randomDigits(16) and the session token from CodeTables.getToken.
        signData = buildSignSource(payAccount, feeCode1, payAmount);
        AppLog.info("qgy", "signData = " + signData);
        String appCode = SignHelper.randomDigits(16);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("signData", signData));
        list.add(new BasicNameValuePair("appCode", appCode));
        list.add(new BasicNameValuePair("session", CodeTables.getToken()));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(FiniteTVFeePaymentInformationActivity.this, "qrCodeios.do", list);
        // QrSignCallback handles the qrCodeios.do reply.
        requestManager.setResponseCallback(new QrSignCallback(this));
    }

    /**
     * 初始化密码控件，并按状态切换按钮与密码区的显示
     */
    public void initPinPad() {
        pinHintText = (TextView) findViewById(ResourceIds.keymima);
        View pinHintView = findViewById(ResourceIds.keymimaveiw);
        pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

        // The license is set on the PassGuardEdit class before this instance is configured for
        // encrypted, hidden input of at most 6 characters.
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

        // These lookups replace the buttons found in initViews; nextButton now comes from
        // ResourceIds.next instead of ResourceIds.btnNext.
        nextButton = (ButtonView) findViewById(ResourceIds.next);
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        // turnState 1 hides the whole PIN area and leaves okButton, relabelled 下一步, as the only
        // action. Otherwise a hasCardFlag of -1 hides the PIN area and shows only nextButton, and
        // any other value shows the PIN area together with okButton.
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
        // Both flags are read before the init calls because initPinPad chooses visibility from
        // them; reading them later would lay out the screen with turnState 0 and the -1 default of
        // hasCardFlag.
        qrCodeConfig = new PreferenceStore(this);
        turnState = qrCodeConfig.getInt("isTurn");
        hasCardFlag = qrCodeConfig.getInt("isHasCard");
        initViews();
        initTitleBar();
        initPinPad();
        // Listeners are bound last so they attach to the buttons that initPinPad looked up.
        bindClickListeners();
        // Keeps the soft keyboard hidden when the page opens, even though the PIN field may be
        // visible.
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
        // The settings item is consumed with no action; any other item goes to BaseActivity.
        if (id == ResourceIds.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
