/*
 * Submits the flow recharge from the confirmation screen once the trade password and SMS code are
 * filled in. The checks run in order, and the first failure shows its toast and stops: password,
 * then SMS code, then the "security" extra, which must equal one exact code. The request combines
 * the SMS code, the customer and branch data of the signed-account entry at CodeTables.count, the
 * extras passed in by SecondNextClickListener and the password field's getOutput1() value.
 * ThirdOkResponseHandler handles the reply.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ThirdOkClickListener implements View.OnClickListener {
    final PhoneDateUsageRechargeThirdOkActivity activity;

    ThirdOkClickListener(PhoneDateUsageRechargeThirdOkActivity phoneDateUsageRechargeThirdOkActivity) {
        this.activity = phoneDateUsageRechargeThirdOkActivity;
    }

    @Override
    public void onClick(View v) {
        // A first pass level of 0 is treated as an empty password, and focus moves to the field so
        // the user can type it.
        if (activity.confirmCodeEdit.getPassLevel()[0] == 0) {
            activity.confirmCodeEdit.requestFocus();
            ToastUtils.showShortToast(activity, "请输入交易密码！");
        } else if (activity.phoneCodeInput.getText().toString().equals("")) {
            ToastUtils.showShortToast(activity, "请输入验证码！");
        } else if ("0010000000".equals(CodeTables.getExtra("security"))) {
            Bundle bundle = activity.getIntent().getExtras();
            // Without intent extras, nothing is sent and no message is shown.
            if (bundle != null) {
                List<NameValuePair> list = new ArrayList<>();
                String dynamicPass = activity.phoneCodeInput.getText().toString().trim();
                list.add(new BasicNameValuePair("dynamicPass1", dynamicPass));
                list.add(new BasicNameValuePair("registMedium", "2"));
                list.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
                list.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
                list.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
                list.add(new BasicNameValuePair("payAccount", bundle.getString("payAccount")));
                // The price extra keeps its unit from the previous screen; splitting on the unit
                // sends "30" for "30元".
                list.add(new BasicNameValuePair("price", bundle.getString("price").split("元")[0]));
                list.add(new BasicNameValuePair("phone", bundle.getString("phone")));
                list.add(new BasicNameValuePair("companyName", bundle.getString("companyName")));
                list.add(new BasicNameValuePair("confirmCode", activity.confirmCodeEdit.getOutput1()));
                // The SMS code and the password output are logged only as asterisks; the other
                // parameters are logged in full.
                Logger.info("TAG", "-dynamicPass1-  ***");
                Logger.info("TAG", "-registMedium-  2");
                Logger.info("TAG", "-customerName-  " + CodeTables.getExtra("customerNameCN"));
                Logger.info("TAG", "-accountOpenBankName-  " + ((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
                Logger.info("TAG", "-accountOpenBank-  " + ((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
                Logger.info("TAG", "-payAccount-  " + bundle.getString("payAccount"));
                Logger.info("TAG", "-price-  " + bundle.getString("price").split("元")[0]);
                Logger.info("TAG", "-phone-  " + bundle.getString("phone"));
                Logger.info("TAG", "-companyName-  " + bundle.getString("companyName"));
                Logger.info("TAG", "-confirmCode-  ***");
                HttpRequestManager httpRequestManager = new HttpRequestManager();
                httpRequestManager.setIgnoredErrorCode("1");
                // Error code "1" is passed to setIgnoredErrorCode before sending.
                // ThirdOkResponseHandler then receives the original extras to build the success
                // screen.
                httpRequestManager.send(activity, "iosMobileFlowRechargeConfirm.do", list);
                httpRequestManager.setResponseCallback(new ThirdOkResponseHandler(this, bundle));
                return;
            }
            return;
        } else {
            ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
        }
    }
}
