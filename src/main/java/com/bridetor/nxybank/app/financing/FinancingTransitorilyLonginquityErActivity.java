/*
 * Shows a confirmation screen for one of four deposit transfers chosen by the flag extra: 0 and 2
 * move money out of the demand account, and 1 and 3 move it back. onCreate copies amounts and
 * accounts from the intent, and flags from stored preferences, into fields. The init methods then
 * pick visible rows and buttons from flag, isTurn and hasCard. Button taps request a challenge
 * over HTTP, and the replies go to callback classes that receive this activity and can call its
 * package-private methods. onActivityResult then submits flag 0 and 2 directly or opens
 * FinancingTransitorilyLonginquitySanActivity for flag 1 and 3, and onChallengeResult or
 * onFixedResult posts a signed transfer.
 */
package com.bridetor.nxybank.app.financing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TableRow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FinancingTransitorilyLonginquityErActivity extends BaseActivity implements View.OnClickListener {
    Dialog dialog;
    /**
     * These are not assigned in this class; the result handlers below take their SignResult as a
     * parameter, which shadows the field of the same name.
     */
    SignResult signResult = null, payResult = null;

    private TableRow chuzhanRow;
    private TableRow dingqiZhouRow;
    private TextView dingqiZhouLabel;
    private TableRow ruzhanRow;
    private TableRow dateRow;
    private TableRow transferRow;
    private TextView amountLabel;
    private TextView dingqiZhouNum;
    private TextView dateText;
    private TextView transferBalanceText;
    private TextView amountText;
    private TextView outAccountText;
    private TextView inAccountText;
    private PassGuardEdit pinEdit;
    private ButtonView okButton;
    private TextView keyHintView;
    private ButtonView submitButton;
    private String accountName;
    private String openBranch;

    private TitleBar titleBar;

    private PreferenceStore qrCodeHelper;

    /**
     * onChallengeResult and onFixedResult declare locals with these names, so their successful
     * branches leave these fields unchanged.
     */
    String signSrcData, signInfo;
    Bundle extras;
    /**
     * Read from the PreferenceStore key "isTurn". For flag 1 and 3 the value 1 hides PIN entry and
     * makes okButton a "next" button, and submitPin insists on a non-empty PIN only when this is
     * -1.
     */
    int isTurn;

    //flag 指出业务类型(0代表活期转定期)
    short flag = 0;

    /**
     * These four fields are copied from intent extras in onCreate; a missing extra leaves a field
     * null, and initDetailRows then leaves the matching TextView with its layout text.
     */
    String businessMoney = null;
    String currentAccountNo = null;
    String gotoAccountNo = null;
    private String savePeriod = null;	//存期
    //币种
    String currencyType = null;

    //判断有没有装过DT，如果为-1代表没有安装过
    private int hasCard = -1;
    /**
     * Holds the last value returned by buildSignString.
     */
    private SignResult microResult;

    Handler handler = new ErActivityHandler(this);

    /**
     * Must run after initPinView, which is where both buttons are looked up; called earlier, both
     * would be null and setOnClickListener would throw.
     */
    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Configures the PIN field, then sets which of the PIN field, its hint, the divider and the
     * two buttons are visible for the current flag.
     */
    private void initPinView() {
        keyHintView = (TextView) findViewById(ResourceIds.keymima);
        View dividerview = findViewById(ResourceIds.keymimaveiw);
        pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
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
        // Caps PIN input at six characters.
        pinEdit.setMaxLength(6);
        pinEdit.c();
        submitButton = (ButtonView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok2);
        okButton = (ButtonView) findViewById(ResourceIds.ok);

        // For flag 1 and 3 there are three layouts. Example: flag 3 with isTurn 0 and hasCard -1
        // takes the middle branch, so only submitButton shows and the user reaches
        // requestChallenge without a PIN. With hasCard 2 it takes the last branch, showing the PIN
        // field and okButton, which leads to submitPin.
        if (flag == 1 || flag == 3) {
            System.out.println("走这里了吗1");
            // isTurn is tested before hasCard, so isTurn 1 wins even when hasCard is -1.
            if (isTurn==1){
                System.out.println("走这里了吗2");
                keyHintView.setVisibility(View.GONE);
                pinEdit.setVisibility(View.GONE);
                dividerview.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                okButton.setText("下一步");
            }else if (hasCard == -1) {
                System.out.println("走这里了吗3");
                keyHintView.setVisibility(View.GONE);
                pinEdit.setVisibility(View.GONE);
                dividerview.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
            } else {
                System.out.println("走这里了吗4");
                keyHintView.setVisibility(View.VISIBLE);
                pinEdit.setVisibility(View.VISIBLE);
                dividerview.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            }
        } else if (flag == 0 || flag == 2) {
            // For flag 0 and 2 the PIN controls and okButton are hidden. submitButton is not
            // touched here, so it keeps the visibility the layout gives it.
            System.out.println("走这里了吗5");
            keyHintView.setVisibility(View.GONE);
            pinEdit.setVisibility(View.GONE);
            dividerview.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }

    }

    /**
     * Must run after flag is read in onCreate.
     */
    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        // flag indexes the label array directly, so a flag outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        titleBar.setTitle(FinancingMainActivity.transferTypeLabels[flag]);
        titleBar.setOnTitleBarClickListener(new ErErrorCallback(this));
    }

    /**
     * Shows the detail rows each flag needs, then fills in amount and accounts. Only flag 0 sets
     * autoSavingFlag, which submitSavingTransfer later posts; other flags leave its empty initial
     * value.
     */
    private void initDetailRows() {
        chuzhanRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_chuzhanzhanghao_layout2);
        dingqiZhouRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_layout2);
        dingqiZhouLabel = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_textview);
        ruzhanRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_ruzhanzhanghao_layout2);
        dateRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_date_layout2);
        transferRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanzhang_layout2);
        amountLabel = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_text_jiaoyijine2);
        dingqiZhouNum = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_num);
        dateText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_date2);
        transferBalanceText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanzhang_ye_no2);
        if (flag == 0) {//活期转定期   需要返显是否自转存
            //没有周周乐中每月或季度存款还是通知存款方式行
            chuzhanRow.setVisibility(View.VISIBLE);
            dingqiZhouRow.setVisibility(View.GONE);
            ruzhanRow.setVisibility(View.VISIBLE);
            dateRow.setVisibility(View.VISIBLE);
            transferRow.setVisibility(View.VISIBLE);
            amountLabel.setText("转存金额：");
            dateText.setText(savePeriod);
            // getExtras() must be non-null here. A missing isZdzc reads as false, giving "否" and
            // autoSavingFlag "0".
            Bundle bundle = getIntent().getExtras();
            if (bundle.getBoolean("isZdzc")) {//是自动转存
                transferBalanceText.setText("是");
                autoSavingFlag = "1";
            } else {//不是自动转存
                transferBalanceText.setText("否");
                autoSavingFlag = "0";
            }
        } else if (flag == 1) {//定期转活期
            chuzhanRow.setVisibility(View.VISIBLE);
            dingqiZhouRow.setVisibility(View.VISIBLE);
            dingqiZhouLabel.setText("定期存款：");
            dingqiZhouNum.setText(savePeriod);
            ruzhanRow.setVisibility(View.VISIBLE);
            dateRow.setVisibility(View.GONE);
            transferRow.setVisibility(View.GONE);
            amountLabel.setText("支取金额：");
        } else if (flag == 2) {//活期转周周乐：
            chuzhanRow.setVisibility(View.VISIBLE);
            dingqiZhouRow.setVisibility(View.GONE);
            ruzhanRow.setVisibility(View.VISIBLE);
            dateRow.setVisibility(View.GONE);
            transferRow.setVisibility(View.GONE);
            amountLabel.setText("转存金额：");
        } else if (flag == 3) {//周周乐转活期
            chuzhanRow.setVisibility(View.VISIBLE);
            dingqiZhouRow.setVisibility(View.VISIBLE);
            dingqiZhouLabel.setText("周周乐账户：");
            dingqiZhouLabel.setTextSize(13);
            dingqiZhouNum.setText("通知存款");
            ruzhanRow.setVisibility(View.VISIBLE);
            dateRow.setVisibility(View.GONE);
            transferRow.setVisibility(View.GONE);
            amountLabel.setText("支取金额：");
        }

        amountText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_jiaoyijine2);
        outAccountText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_chuzhanzhanghao2);
        inAccountText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ruzhanzhanghao2);
        // Each value is formatted only when present; null fields leave the layout's default text
        // in place.
        if (!(businessMoney == null)) {
            amountText.setText(MoneyFormatter.formatCurrency(businessMoney));
        }
        if (!(currentAccountNo == null)) {
            outAccountText.setText(StringMasker.formatCardNumber(currentAccountNo));
        }
        if (!(gotoAccountNo == null)) {
            inAccountText.setText(StringMasker.formatCardNumber(gotoAccountNo));
        }
    }

    /**
     * Reached from okButton. When isTurn is -1 and the PIN field's getOutput3 reports 0, it shows
     * a notice and stops; any other isTurn value, 1 included, skips that check. Otherwise it posts
     * gotoAccountNo and businessMoney to iosGetChallenge.do, the same request requestChallenge
     * sends, with the reply going to ChallengeFetchCallback instead.
     */
    private void submitPin() {
        //判断V盾密码是否为空
        if (isTurn == -1 && pinEdit.getOutput3() == 0) {
            pinEdit.requestFocus();
            MessageDialog.showNotice(this, "请输入V盾密码！");
        } else {
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            postParams.add(new BasicNameValuePair("accountNo", gotoAccountNo));
            postParams.add(new BasicNameValuePair("amount", businessMoney));
            HttpRequestManager httpReq = new HttpRequestManager();
            httpReq.send(this, "iosGetChallenge.do", postParams);
            httpReq.setResponseCallback(new ChallengeFetchCallback(this));

        }
    }

    /** 提交电子签名 */
    final void sendSignedRequest() {
        // Only flags 1 and 3 send anything; for other flags this method does nothing. Each branch
        // builds a readable transfer summary, appends 8 digits from SignHelper.randomDigits and
        // keeps the text in signDataA or signDataB. It then posts that text to qrCodeios.do with a
        // fresh 16-digit appCode and the session token. Example for flag 1 with amount "50.00" and
        // accounts "A" and "B": "支取金额:50.00元;转出账户:A;转入账户:B;" followed by the 8 digits.
        if (flag == 1) {
            System.out.println("定转活");
            // The returned Intent is discarded, so this call has no effect on the request.
            getIntent();
            String appCode = SignHelper.randomDigits(16);
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            HttpRequestManager httpReq = new HttpRequestManager();
            StringBuffer qpServiceSb = new StringBuffer();
            qpServiceSb.append("支取金额:").append(businessMoney).append("元").append(";").append("转出账户:").append(
                    currentAccountNo).append(";").append("转入账户:").append(gotoAccountNo).append(";");
            signDataA = qpServiceSb.toString() + SignHelper.randomDigits(8);
            postParams.add(new BasicNameValuePair("signData", signDataA));
            postParams.add(new BasicNameValuePair("appCode", appCode));
            postParams.add(new BasicNameValuePair("session", CodeTables.getToken()));
            httpReq.send(this, "qrCodeios.do", postParams);
            httpReq.setResponseCallback(new DinghuoSubmitCallback(this));
        }
        if (flag == 3) {
            System.out.println("周周乐转活期");
            getIntent();
            String appCode = SignHelper.randomDigits(16);
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            HttpRequestManager httpReq = new HttpRequestManager();
            StringBuffer qpServiceSb = new StringBuffer();
            // In the flag 3 text gotoAccountNo appears twice, as the demand account and as the
            // notice-deposit account. This matches openSanActivityForNotice, which sends it as
            // both currentAccountNo and noticeAccountNo.
            qpServiceSb.append("周周乐账户:").append(currentAccountNo).append(";").append("活期账号:").append(gotoAccountNo).append(";").append(
                    "交易金额:")
                    .append(businessMoney).append("元;").append("通知存款账号:").append(gotoAccountNo).append(";");
            signDataB = qpServiceSb.toString() + SignHelper.randomDigits(8);
            postParams.add(new BasicNameValuePair("signData", signDataB));
            postParams.add(new BasicNameValuePair("appCode", appCode));
            postParams.add(new BasicNameValuePair("session", CodeTables.getToken()));
            httpReq.send(this, "qrCodeios.do", postParams);
            httpReq.setResponseCallback(new ZhouhuoSubmitCallback(this));
        }
    }

    //挑战码
    String challenge = "";

    //获得挑战码
    private void requestChallenge() {

        // Reached from submitButton with no PIN check. Posts the incoming account and amount to
        // iosGetChallenge.do and hands the reply to ActionDispatchCallback.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountNo", gotoAccountNo));
        params.add(new BasicNameValuePair("amount", businessMoney));
        HttpRequestManager httpReq = new HttpRequestManager();
        httpReq.send(this, "iosGetChallenge.do", params);
        httpReq.setResponseCallback(new ActionDispatchCallback(this));
    }

    /*活期转定期提交*/
    final void submitSavingTransfer() {
        // Flag 0 submission, called from onActivityResult for request code 2. autoSavingFlag is
        // only valid if initDetailRows has already run. challenge is sent as it stands; this class
        // never assigns it beyond its empty initial value.
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("accountNo", currentAccountNo));
        postParams.add(new BasicNameValuePair("currencyType", currencyType));
        Intent intent = getIntent();
        // The period sent comes from the savePeriodValue extra, not from savePeriod, which is only
        // shown on screen.
        String savingPeriod = intent.getExtras().getString("savePeriodValue");
        postParams.add(new BasicNameValuePair("savingPeriod", savingPeriod));
        postParams.add(new BasicNameValuePair("transferAmt", businessMoney));
        //转存标志：0代表非转存，1代表自动转存
        postParams.add(new BasicNameValuePair("autoSavingFlag", autoSavingFlag));
        postParams.add(new BasicNameValuePair("registMedium", "1"));
        postParams.add(new BasicNameValuePair("fixedAccountNo", gotoAccountNo));
        postParams.add(new BasicNameValuePair("challenge", challenge));
        HttpRequestManager httpReq = new HttpRequestManager();
        httpReq.send(this, "iosCurrent2fixed.do", postParams);
        httpReq.setResponseCallback(new SavingInterestCallback(this));
    }

    /**
     * Used for flag 1 after request code 1 returns data. The roles swap: the source account
     * currentAccountNo is sent as fixedAccountNo, and gotoAccountNo as currentAccountNo, because
     * in a fixed-to-demand transfer the source is the fixed deposit. accountName, openBranch,
     * subAccountNo, fixedBalance and operationType are passed through from this screen's extras.
     */
    final void openSanActivityWithFlag() {
        Bundle bundle = new Bundle();
        bundle.putString("accountName", getIntent().getExtras().getString("accountName"));
        bundle.putString("openBranch", getIntent().getExtras().getString("openBranch"));
        bundle.putString("subAccountNo", getIntent().getExtras().getString("subAccountNo"));
        //界面收到的数据
        bundle.putString("fixedAccountNo", currentAccountNo);
        bundle.putString("currencyType", currencyType);
        bundle.putString("transferAmt", businessMoney);
        bundle.putString("currentAccountNo", gotoAccountNo);
        //挑战码
        bundle.putString("challenge", challenge);
        bundle.putString("fixedBalance", getIntent().getExtras().getString("fixedBalance"));
        bundle.putString("operationType", getIntent().getExtras().getString("operationType"));
        bundle.putShort("flag", flag);
        ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquitySanActivity.class, bundle);
    }

    /*活期转周周乐*/
    final void submitWeekEnjoy() {
        // Flag 2 submission, called from onActivityResult for request code 2. Unlike
        // submitSavingTransfer, it ignores the isZdzc choice and the savePeriodValue extra.
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("accountNo", currentAccountNo));
        postParams.add(new BasicNameValuePair("currencyType", currencyType));
        // This period code is fixed here, and autoSavingFlag below is always sent as "1".
        String savingPeriod = "Z7";
        postParams.add(new BasicNameValuePair("savingPeriod", savingPeriod));
        postParams.add(new BasicNameValuePair("transferAmt", businessMoney));
        postParams.add(new BasicNameValuePair("registMedium", "1"));
        postParams.add(new BasicNameValuePair("autoSavingFlag", "1"));
        postParams.add(new BasicNameValuePair("fixedAccountNo", gotoAccountNo));
        postParams.add(new BasicNameValuePair("challenge", challenge));
        HttpRequestManager httpReq = new HttpRequestManager();
        httpReq.send(this, "iosCurrentToWeekEnjoy.do", postParams);
        httpReq.setResponseCallback(new TransferResultCallback(this));
    }

    /**
     * Flag 3 counterpart of openSanActivityWithFlag. It uses the same account swap, adds
     * noticeAccountNo equal to gotoAccountNo and passes no fixedBalance.
     */
    final void openSanActivityForNotice() {
        Bundle bundle = new Bundle();
        bundle.putString("accountName", getIntent().getExtras().getString("accountName"));
        bundle.putString("openBranch", getIntent().getExtras().getString("openBranch"));
        bundle.putString("subAccountNo", getIntent().getExtras().getString("subAccountNo"));
        //界面收到的数据
        bundle.putString("fixedAccountNo", currentAccountNo);
        bundle.putString("currencyType", currencyType);
        bundle.putString("transferAmt", businessMoney);
        bundle.putString("currentAccountNo", gotoAccountNo);
        bundle.putString("noticeAccountNo", gotoAccountNo);
        //挑战码
        bundle.putString("challenge", challenge);
        bundle.putString("operationType", getIntent().getExtras().getString("operationType"));
        bundle.putShort("flag", flag);
        ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquitySanActivity.class, bundle);
    }

    /**
     * Branches on the result code. "0" shows the message and returns focus to the PIN field, and
     * "1001" only shows a dialog. Any other code, null included since "0".equals(null) is false,
     * counts as success: the signed data and signature are posted to iosWeekEnjoyToCurrent.do with
     * noticeFlag "0", an empty noticeNo and qrFlag "qrcode".
     */
    protected void onChallengeResult(SignResult signResult) {
        if ("0".equals(signResult.getCode())) {
            // 查询V盾密码失败
            ToastUtils.showShortToast(this, signResult.getMessage());
            pinEdit.requestFocus();
            pinEdit.e();
        } else if ("1001".equals(signResult.getCode())) {// 1001为不掉出软键盘错误码
            MessageDialog.showNotice(this, signResult.getMessage());
        } else {
            // 查询V盾密码成功
            String signSrcData = signResult.getData();

            String signInfo = signResult.getSignature();

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("signSrcDataName", signSrcData));
            params.add(new BasicNameValuePair("signData", signInfo));

            // subAccountNo and operationType are read straight from the intent extras, since
            // onCreate keeps no field for them.
            params.add(new BasicNameValuePair("subAccountNo", getIntent().getExtras().getString("subAccountNo")));

            params.add(new BasicNameValuePair("fixedAccountNo", currentAccountNo));
            params.add(new BasicNameValuePair("currentAccountNo", gotoAccountNo));

            params.add(new BasicNameValuePair("transferAmt", businessMoney));
            params.add(new BasicNameValuePair("currencyType", currencyType));
            params.add(new BasicNameValuePair("noticeFlag", "0"));
            params.add(new BasicNameValuePair("noticeNo", ""));
            params.add(new BasicNameValuePair("noticeAccountNo", gotoAccountNo));
            params.add(new BasicNameValuePair("operationType", getIntent().getExtras().getString("operationType")));
            // 挑战码
            params.add(new BasicNameValuePair("challenge", challenge));
            //作为一个flag判断标志，表示本次请求来自二维码所发起的请求
            params.add(new BasicNameValuePair("qrFlag", "qrcode"));

            HttpRequestManager httpReq = new HttpRequestManager();
            httpReq.send(this, "iosWeekEnjoyToCurrent.do", params);
            httpReq.setResponseCallback(new TransferResultCallback2(this));

        }
    }

    /**
     * Builds the text to sign from both accounts, the amount and savePeriod, plus 8 random digits.
     * Example with accounts A and B, amount 50.00 and period P: "转出账户:A;转入账户:B;交易金额:50.00元;存期:P;"
     * then the digits. It signs this with SignHelper.sign using the PIN field's getDecryptPIN and
     * also keeps the result in microResult.
     */
    protected SignResult buildSignString() {
        StringBuffer qpServiceSb = new StringBuffer();
        qpServiceSb.append("转出账户").append(":").append(currentAccountNo).append(";").append("转入账户").append(":").append(
                gotoAccountNo).append(";").append(
                "交易金额").append(":").append(businessMoney).append("元;").append("存期").append(":").append(savePeriod).append(
                ";").append(SignHelper.randomDigits(8));
        pinEdit.getEncryptPIN();
        microResult = SignHelper.sign(getApplication(), qpServiceSb.toString(), pinEdit.getDecryptPIN());
        return microResult;
    }

    /**
     * Uses the same three-way code branching as onChallengeResult. On success it posts to
     * iosFixed2current.do with fixedBalance and no notice fields, and TransferResultLogCallback
     * handles the reply.
     */
    protected void onFixedResult(SignResult signResult) {
        if ("0".equals(signResult.getCode())) {
            // 查询V盾密码失败
            ToastUtils.showShortToast(this, signResult.getMessage());
            pinEdit.requestFocus();
            pinEdit.e();
        } else if ("1001".equals(signResult.getCode())) {// 1001为不掉出软键盘错误码
            MessageDialog.showNotice(this, signResult.getMessage());
        } else {
            // 查询V盾密码成功
            String valString = signResult.getData();
            String signInfo = signResult.getSignature();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("signSrcDataName", valString));
            params.add(new BasicNameValuePair("signData", signInfo));

            params.add(new BasicNameValuePair("subAccountNo", getIntent().getExtras().getString("subAccountNo")));
            params.add(new BasicNameValuePair("fixedAccountNo", currentAccountNo));
            params.add(new BasicNameValuePair("currentAccountNo", gotoAccountNo));

            params.add(new BasicNameValuePair("transferAmt", businessMoney));
            params.add(new BasicNameValuePair("currencyType", currencyType));
            params.add(new BasicNameValuePair("fixedBalance", getIntent().getExtras().getString("fixedBalance")));
            params.add(new BasicNameValuePair("operationType", getIntent().getExtras().getString("operationType")));
            params.add(new BasicNameValuePair("qrFlag", "qrcode"));
            // 挑战码
            params.add(new BasicNameValuePair("challenge", challenge));
            HttpRequestManager httpReq = new HttpRequestManager();
            httpReq.send(this, "iosFixed2current.do", params);
            httpReq.setResponseCallback(new TransferResultLogCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 2 with non-null data do anything. Code 1 continues flags 1 and
        // 3 through FinancingTransitorilyLonginquitySanActivity, and code 2 submits flags 0 and 2
        // directly. A mismatch, such as code 2 with flag 1, does nothing.
        if (requestCode == 1 && data != null) {
            if (flag == 1) {//定期转活期
                openSanActivityWithFlag();
            } else if (flag == 3) {//周周乐转活期
                openSanActivityForNotice();
            }
        } else if (requestCode == 2 && data != null) {
            if (flag == 0) {//活期转定期
                submitSavingTransfer();
            } else if (flag == 2) {//活期转周周乐
                submitWeekEnjoy();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // submitButton goes to requestChallenge and okButton to submitPin; both request a
        // challenge, but only submitPin may first stop on an empty PIN.
        int id = v.getId();
        if (id == ResourceIds.id_financing_transitorily_longinquity_ok2) {
            // 获取v盾挑战码

            requestChallenge();
        } else if (id == ResourceIds.ok) {

            //提交密码，密码不能为空

            submitPin();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: preferences and extras are read before the init methods, because
        // initTitleBar indexes by flag, initDetailRows shows the amounts and accounts, and
        // initPinView branches on isTurn and hasCard.
        super.onCreate(savedInstanceState);
        setContentView(Layout.financing_transitorily_longinquity_layout2);
        qrCodeHelper = new PreferenceStore(this);
        isTurn = qrCodeHelper.getInt("isTurn");
        //判断是否安装v盾
        hasCard = qrCodeHelper.getInt("isHasCard");
        //flag 指出业务类型

        flag = getIntent().getExtras().getShort("flag");

        // Every extra here is read through getExtras(), so starting this activity without extras
        // throws NullPointerException at the first read.
        businessMoney = getIntent().getExtras().getString("businessMoney");
        currentAccountNo = getIntent().getExtras().getString("currentAccountNo");
        gotoAccountNo = getIntent().getExtras().getString("gotoAccountNo");
        savePeriod = getIntent().getExtras().getString("savePeriod");
        //币种
        currencyType = getIntent().getExtras().getString("currencyType");
        openBranch = getIntent().getExtras().getString("openBranch");
        accountName = getIntent().getExtras().getString("accountName");
        //设置标题左右按钮
        initTitleBar();
        //设置表格内数据的隐藏与显示
        initDetailRows();
        // Must come before bindClickListeners, since it assigns both buttons.
        initPinView();
        //绑定按钮和监听器
        bindClickListeners();
        //小键盘隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Instance initializers run at construction, before onCreate, so this empty default never
     * overwrites the value initDetailRows sets, even though it is declared at the end of the
     * class.
     */
    String autoSavingFlag = "";
    /** 定期转活期签名 **/
    String signDataA;
    /** 周周乐签名 **/
    String signDataB;
}
