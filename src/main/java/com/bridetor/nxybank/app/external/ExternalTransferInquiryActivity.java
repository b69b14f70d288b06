package com.bridetor.nxybank.app.external;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 跨行快汇确认页 (the older one, for isNewCard other than 1). "下一步" goes to the SMS code page
 * (InquirySubmitClickListener); "确定" sends the first step and then signs it with the V盾
 * (isTurn -1) or hands it to the V盾 phone by QR code (InquiryClickListener).
 */
public class ExternalTransferInquiryActivity extends BaseActivity {

    /** The transfer as the first step answered it; the second step and the QR screen read it. */
    Bundle transferParams = new Bundle();
    Handler handler = new InquiryMessageHandler(this);
    ButtonView okButton;
    PassGuardEdit pinEdit;
    Dialog loadingDialog;
    String payAccount;
    String phoneNo;
    String signDataText;
    int turnFlag;
    private int hasCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_external_transfer_inquiry);
        PreferenceStore prefs = new PreferenceStore(this);
        turnFlag = prefs.getInt("isTurn");
        hasCard = prefs.getInt("isHasCard");
        TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("跨行快汇");
        titleBar.setOnTitleBarClickListener(new InquiryCloseCallback2(this));
        initViews();
        initButtons();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initViews() {
        Intent intent = getIntent();
        phoneNo = intent.getStringExtra("phoneNo");
        payAccount = intent.getStringExtra("payAccount");
        if (payAccount != null) {
            ((TextView) findViewById(ResourceIds.pay)).setText(String.format("%s\n%s",
                    CodeTables.getExtra("customerNameCN"), StringMasker.formatCardNumber(payAccount)));
        }
        ((TextView) findViewById(ResourceIds.rec)).setText(String.format("%s\n%s", intent.getStringExtra("recAccountName"),
                StringMasker.groupInFours(intent.getStringExtra("recAccount"))));
        ((TextView) findViewById(ResourceIds.payAmount)).setText(MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")));
        View feeLayout = findViewById(ResourceIds.feeLayout);
        if ("3".equals(intent.getStringExtra("recBankType"))) {
            feeLayout.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(ResourceIds.chargeFee)).setText("手续费" + intent.getStringExtra("chargeFee") + "元");
        }
        ((TextView) findViewById(ResourceIds.payUse)).setText(intent.getStringExtra("payUse"));
        ((TextView) findViewById(ResourceIds.payRem)).setText(intent.getStringExtra("payRem"));
    }

    /** The V盾 password row and "确定" show for a V盾 customer (or the QR route); "下一步" otherwise. */
    private void initButtons() {
        pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
        PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
        pinEdit.setEncrypt(true);
        pinEdit.setMaxLength(6);
        pinEdit.c();
        ButtonView nextButton = (ButtonView) findViewById(ResourceIds.next);
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        boolean pinShown = turnFlag != 1 && hasCard != -1;
        int pinVisibility = pinShown ? View.VISIBLE : View.GONE;
        findViewById(ResourceIds.keymima).setVisibility(pinVisibility);
        findViewById(ResourceIds.keymimaveiw).setVisibility(pinVisibility);
        pinEdit.setVisibility(pinVisibility);
        if (turnFlag == 1) {
            okButton.setText("下一步");
        }
        nextButton.setVisibility(turnFlag != 1 && !pinShown ? View.VISIBLE : View.GONE);
        okButton.setVisibility(turnFlag == 1 || pinShown ? View.VISIBLE : View.GONE);
        nextButton.setOnClickListener(new InquirySubmitClickListener(this));
        okButton.setOnClickListener(new InquiryClickListener(this));
    }

    /** The first step of the V盾 and QR routes; FirstStepResultCallback goes on to sign. */
    void submitTransfer() {
        Intent intent = getIntent();
        Object account = AccountStore.getSignedAccounts().get(CodeTables.count).get("accountNo");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        HttpRequestManager requestManager = new HttpRequestManager();
        if ("3".equals(intent.getStringExtra("recBankType"))) {
            params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
            params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
            params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
            params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
            params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
            params.add(new BasicNameValuePair("payAccount", (String) account));
            params.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
            params.add(new BasicNameValuePair("channelFlag", "4"));
            params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
            params.add(new BasicNameValuePair("accountOpenBankName",
                    (String) AccountStore.getSignedAccounts().get(CodeTables.count).get("branchName")));
            params.add(new BasicNameValuePair("accountOpenBank",
                    (String) AccountStore.getSignedAccounts().get(CodeTables.count).get("openBranch")));
            params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
            params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
            params.add(new BasicNameValuePair("phoneNo", phoneNo));
            params.add(new BasicNameValuePair("registMedium",
                    (String) AccountStore.getSignedAccounts().get(CodeTables.count).get("registMedium")));
            requestManager.send(this, "iosExternalTransferSubmit.do", params);
        } else {
            params.add(new BasicNameValuePair("PyrNm", CodeTables.getExtra("customerNameCN")));
            params.add(new BasicNameValuePair("PyrAcctNb", (String) account));
            params.add(new BasicNameValuePair("PyeIbsNb", (String) CodeTables.registry.get("unionBankNo")));
            params.add(new BasicNameValuePair("PyeAcctNb", intent.getStringExtra("recAccount")));
            params.add(new BasicNameValuePair("PyeNm", intent.getStringExtra("recAccountName")));
            params.add(new BasicNameValuePair("TranAmt", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
            params.add(new BasicNameValuePair("Fee", intent.getStringExtra("chargeFee")));
            params.add(new BasicNameValuePair("BusiTypCd", intent.getStringExtra("busiTypCd")));
            params.add(new BasicNameValuePair("BusiClsCd", intent.getStringExtra("payUseCode")));
            params.add(new BasicNameValuePair("recAccBankName", (String) CodeTables.registry.get("bankName")));
            params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
            params.add(new BasicNameValuePair("phoneNo", phoneNo));
            requestManager.send(this, "iosInterTransferSubmit.do", params);
        }
        requestManager.setResponseCallback(new FirstStepResultCallback(this));
    }

    /** The text the V盾 signs: payer, payee, name, amount and 8 random digits. */
    private String transferText(String amount) {
        return new StringBuffer().append("付款人账号:").append(transferParams.getString("payAccount")).append(";")
                .append("收款人账号:").append(transferParams.getString("recAccount")).append(";")
                .append("收款人户名:").append(transferParams.getString("recAccountName")).append(";")
                .append("付款金额:").append(amount).append(";")
                .append(SignHelper.randomDigits(8)).toString();
    }

    /** The QR route: the transfer's text goes to the V盾 phone; QrcodeRedirectCallback shows the code. */
    void requestQrCodeSign() {
        signDataText = transferText(MoneyFormatter.formatCurrency(transferParams.getString("payAmount")));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("signData", signDataText));
        params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
        params.add(new BasicNameValuePair("session", CodeTables.getToken()));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(this, "qrCodeios.do", params);
        requestManager.setResponseCallback(new QrcodeRedirectCallback(this));
    }

    /** Signs the transfer's text with the V盾 (runs on SignTaskRunnable's thread). */
    SignResult signTransferInfo() {
        return SignHelper.sign(getApplication(), transferText(transferParams.getString("payAmount")), pinEdit.getOutput5());
    }

    /** Codes "0" and "1001" stop with their message; any other result is sent as the second step. */
    void onSignResult(SignResult signResult) {
        if ("0".equals(signResult.getCode())) {
            MessageDialog.showNotice(this, signResult.getMessage());
            pinEdit.requestFocus();
            pinEdit.e();
            return;
        } else if ("1001".equals(signResult.getCode())) {
            MessageDialog.showNotice(this, signResult.getMessage());
            return;
        }
        okButton.setEnabled(false);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("signData", signResult.getSignature()));
        params.add(new BasicNameValuePair("signSrcDataName", signResult.getData()));
        params.add(new BasicNameValuePair("flag", "qrcode"));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.setIgnoredErrorCode("EBLN0000");
        if ("3".equals(transferParams.getString("recBankType"))) {
            for (String key : new String[] {"payAmount", "recAccount", "recAccountName", "recAccountOpenBank", "unionBankNo",
                    "payAccount", "urgentFlag", "channelFlag", "customerName", "accountOpenBankName", "accountOpenBank",
                    "payUse", "payRem", "chargeFee", "challenge"}) {
                params.add(new BasicNameValuePair(key, transferParams.getString(key)));
            }
            params.add(new BasicNameValuePair("phoneNo", phoneNo));
            params.add(new BasicNameValuePair("dynamicPass1", ""));
            params.add(new BasicNameValuePair("confirmCode", ""));
            params.add(new BasicNameValuePair("registMedium",
                    (String) AccountStore.getSignedAccounts().get(CodeTables.count).get("registMedium")));
            requestManager.send(this, "iosExternalTransferConfrim.do", params);
        } else {
            params.add(new BasicNameValuePair("dynamicPass1", ""));
            params.add(new BasicNameValuePair("confirmCode", ""));
            params.add(new BasicNameValuePair("phoneNo", phoneNo));
            requestManager.send(this, "iosInterTransferConfirm.do", params);
        }
        requestManager.setCancelCallback(new TransactionTimeoutHandler(this));
        requestManager.setResponseCallback(new ExternalTransferSecondStepCallback(this));
    }
}
