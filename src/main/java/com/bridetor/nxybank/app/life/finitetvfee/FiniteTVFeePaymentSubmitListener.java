package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * The new-V盾 twin of PaymentStepOneClickListener: step one for the SMS route, then the
 * verification screen with payAmount.
 */
class FiniteTVFeePaymentSubmitListener implements View.OnClickListener {

    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeePaymentSubmitListener(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("feeCode", "100080"));
        list.add(new BasicNameValuePair("feeNo", CodeTables.getExtra("feeNo")));
        list.add(new BasicNameValuePair("backup1", activity.intent.getStringExtra("msgValue")));
        list.add(new BasicNameValuePair("backup2", ""));
        list.add(new BasicNameValuePair("backup3", ""));
        list.add(new BasicNameValuePair("backup4", ""));
        list.add(new BasicNameValuePair("payAccount", activity.intent.getStringExtra("payUse")));
        list.add(new BasicNameValuePair("customerName", account.get("accountName").toString().trim()));
        list.add(new BasicNameValuePair("payAmount",
                MoneyFormatter.formatAmount(activity.intent.getStringExtra("payAmount"))));
        list.add(new BasicNameValuePair("currencyType", "CNY"));
        list.add(new BasicNameValuePair("msgDesc", activity.intent.getStringExtra("msgDesc")));
        list.add(new BasicNameValuePair("msgValue", activity.intent.getStringExtra("msgValue")));
        list.add(new BasicNameValuePair("branchId", (String) account.get("openBranch")));
        list.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(activity, "iosFeeChargeStep1.do", list);
        httpRequestManager.setResponseCallback(jsonResult -> {
            if (jsonResult != null) {
                try {
                    activity.pendingText = jsonResult.getString("challenge");
                    Bundle bundle = new Bundle();
                    bundle.putString("payAmount", activity.intent.getStringExtra("payAmount"));
                    ActivityRouter.startActivityWithBundle(activity,
                            FiniteTVFeeVarificationActivity.class, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
                }
            }
        });
    }
}
