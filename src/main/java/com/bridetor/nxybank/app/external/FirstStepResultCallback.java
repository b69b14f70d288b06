/*
 * Handles the server's reply to the first transfer step. It copies intent extras, the signed
 * account entry and reply fields into the activity's shared transferParams bundle, then signs on
 * the device or hands off to QR-code signing. Which path runs depends on activity.turnFlag: -1
 * leads to the password check and a SignTaskRunnable thread, and any other value calls
 * requestQrCodeSign. QrcodeRedirectCallback later adds more keys to the same bundle and passes it
 * on, so the fields written here travel to the QR-code screen.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

class FirstStepResultCallback implements JsonCallback {
    final ExternalTransferInquiryActivity activity;

    FirstStepResultCallback(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {

        // A null reply does nothing at all: no toast, no dialog and no signing.
        if (jsonObject != null) {
            AppLog.info("qgy", "ret 第一步= " + jsonObject.toString());
            try {
                Intent intent = activity.getIntent();
                // Only the exact string "3" picks this branch; a null or any other recBankType
                // falls to the else branch.
                if ("3".equals(intent.getStringExtra("recBankType"))) {
                    activity.transferParams.putString("payAmount", intent.getStringExtra("payAmount"));
                    activity.transferParams.putString("recAccount", intent.getStringExtra("recAccount"));
                    activity.transferParams.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    activity.transferParams.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
                    activity.transferParams.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
                    // The payer fields come from the map at index CodeTables.count in the signed
                    // accounts list, looked up again for each key. InquirySubmitClickListener and
                    // SubmitResultCallback use the same index.
                    activity.transferParams.putString("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"));
                    activity.transferParams.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
                    activity.transferParams.putString("channelFlag", "4");
                    activity.transferParams.putString("customerName", CodeTables.getExtra("customerNameCN"));
                    activity.transferParams.putString("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
                    activity.transferParams.putString("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
                    activity.transferParams.putString("payRem", intent.getStringExtra("payRem"));
                    activity.transferParams.putString("payUse", intent.getStringExtra("payUse"));
                    // getString throws JSONException when chargeFee or challenge is missing, which
                    // skips the remaining puts and the signing step and leads to the toast in the
                    // catch.
                    activity.transferParams.putString("chargeFee", jsonObject.getString("chargeFee"));
                    activity.transferParams.putString("challenge", jsonObject.getString("challenge"));
                } else {
                    //跨行转账
                    activity.transferParams.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    activity.transferParams.putString("recAccount", intent.getStringExtra("recAccount"));
                    activity.transferParams.putString("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"));
                    activity.transferParams.putString("payAmount", intent.getStringExtra("payAmount"));
                    // In this branch the bank name comes from CodeTables.registry, not from the
                    // intent.
                    activity.transferParams.putString("bankName", (String) CodeTables.registry.get("bankName"));
                    activity.transferParams.putString("challenge", jsonObject.getString("challenge"));
                    //跨行交易没有手续费
                    activity.transferParams.putString("chargeFee", "0.00");
                }
                // Written after both branches so recBankType is stored whichever branch ran.
                activity.transferParams.putString("recBankType", intent.getStringExtra("recBankType"));

                // A turnFlag of -1 selects signing on the device; any other value goes to QR-code
                // signing instead.
                if (activity.turnFlag == -1) {
                    //直接加签
                    AppLog.info("qgy", "直接加签");
                    // An output of 0 is treated as no password entered: only the notice is shown,
                    // and no dialog or thread is started.
                    if (activity.pinEdit.getOutput3() == 0) {
                        MessageDialog.showNotice(activity, "请输入V盾密码！");
                    } else {
                        System.gc();
                        // The loading dialog is kept in the activity field, where other code can
                        // reach it; outside touches are disabled so it stays up while signing
                        // runs.
                        activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
                        activity.loadingDialog.setCanceledOnTouchOutside(false);
                        activity.loadingDialog.show();

                        //异步执行加签
                        Thread signTask = new Thread(new SignTaskRunnable(this));
                        // Signing runs off the UI thread, and its result comes back through
                        // activity.handler, as SignTaskRunnable shows.
                        signTask.start();
                    }
                } else {
                    //二维码签名
                    activity.requestQrCodeSign();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
