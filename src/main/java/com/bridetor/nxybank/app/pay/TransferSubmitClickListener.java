/*
 * Click handler that submits an inner transfer. It checks the transaction password, the dynamic
 * code and the security value in that order, stopping at the first failure with focus or a toast.
 * It then builds the request from the intent extras, the signed account at CodeTables.count,
 * session values and the two input fields. The request goes to iosInnerTransferConfrim.do, with
 * TransferSubmitResultCallback handling the reply and TransferAcceptedDialogCallback set as the
 * cancel callback.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 提交转账请求
 */
class TransferSubmitClickListener implements View.OnClickListener {
    final InnerTransferSubmitActivity activity;

    TransferSubmitClickListener(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only element 0 of the level array is checked; when it is 0 the password field gets focus
        // and the user is asked to enter the password.
        int[] passResult = activity.confirmCodeEdit.getPassLevel();
        // 检查交易密码
        if (passResult[0] == 0) {
            activity.confirmCodeEdit.requestFocus();
            ToastUtils.showShortToast(activity, "请输入交易密码！");
            return;
        }
        // 检查动态密码
        if (!InputValidator.validateInput(activity, activity.dynamicPassEdit, 4))
            return;
        AppLog.info("security", CodeTables.getExtra("security"));
        // The security value must equal this exact string; any other value, null included, blocks
        // the transfer with a toast.
        if (!"0010000000".equals(CodeTables.getExtra("security"))) {
            ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
            return;
        }
        Intent intent = activity.getIntent();
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("recAccount", intent
                .getStringExtra("recAccount")));
        // phoneNo must be present, because equals is called on it; the value "0000" leaves it out
        // of the request.
        if (!intent.getStringExtra("phoneNo").equals("0000")) {
            list.add(new BasicNameValuePair("phoneNo", intent
                    .getStringExtra("phoneNo")));
        }
        list.add(new BasicNameValuePair("recAccountName", intent
                .getStringExtra("recAccountName")));
        list.add(new BasicNameValuePair("challenge", intent
                .getStringExtra("challenge")));
        list.add(new BasicNameValuePair("payAmount", MoneyFormatter
                .stripCommas(intent.getStringExtra("payAmount"))));
        list.add(new BasicNameValuePair("recAccountOpenBank", intent
                .getStringExtra("recAccountOpenBank")));
        // The payer fields come from the same signed account entry, which must be a Map holding
        // accountNo, branchName, openBranch and registMedium.
        list.add(new BasicNameValuePair("payAccount",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
                        .get("accountNo")));
        list.add(new BasicNameValuePair("payRem", intent
                .getStringExtra("payRem")));
        list.add(new BasicNameValuePair("accountOpenBankName",
                (String) ((Map) AccountStore.getSignedAccounts()
                        .get(CodeTables.count)).get("branchName")));
        list.add(new BasicNameValuePair("accountOpenBank",
                (String) ((Map) AccountStore.getSignedAccounts()
                        .get(CodeTables.count)).get("openBranch")));
        // payUse is fixed to this value here, whatever the intent carries.
        list.add(new BasicNameValuePair("payUse", "还款"));
        list.add(new BasicNameValuePair("registMedium",
                (String) ((Map) AccountStore.getSignedAccounts()
                        .get(CodeTables.count)).get("registMedium")));
        list.add(new BasicNameValuePair("paybookFlag", "1"));
        list.add(new BasicNameValuePair("customerName", CodeTables
                .getExtra("customerNameCN")));
        // The dynamic code is sent as typed, and the transaction password is sent as returned by
        // getOutput1.
        list.add(new BasicNameValuePair("dynamicPass1", activity.dynamicPassEdit.getText()
                .toString()));
        list.add(new BasicNameValuePair("confirmCode", activity.confirmCodeEdit.getOutput1()));
        // These fields go out as empty strings.
        list.add(new BasicNameValuePair("addPayBook", ""));
        list.add(new BasicNameValuePair("securityPassword", ""));
        list.add(new BasicNameValuePair("signData", ""));
        list.add(new BasicNameValuePair("certCN", ""));
        list.add(new BasicNameValuePair("signSrcDataName", ""));
        list.add(new BasicNameValuePair("password1", ""));
        list.add(new BasicNameValuePair("flag", ""));

        // Each click creates a new manager and a new pair of callbacks.
        HttpRequestManager hrm = new HttpRequestManager();
        hrm.send(activity, "iosInnerTransferConfrim.do", list);
        hrm.setCancelCallback(new TransferAcceptedDialogCallback(this));
        hrm.setResponseCallback(new TransferSubmitResultCallback(this));
    }
}
