/*
 * Handles the server reply to the first transfer step on the inquiry screen. It copies payee,
 * payer and fee data into the activity's shared extras bundle. The activity's turnFlag then
 * chooses between signing on the device and asking for a QR code. Signing shows a blocking dialog
 * and starts ExternalTransferSignTask on a new thread, which posts its SignResult to the
 * activity's handler, and the handler dismisses the dialog. A missing JSON key stops the flow with
 * a toast.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ExternalTransferFirstStepCallback implements JsonCallback {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferFirstStepCallback(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject returnObject) {
        // A null reply leaves extras untouched and starts neither signing nor the QR request.
        if (null != returnObject) {

            AppLog.info("qgy", "ret 第一步= " + returnObject.toString());
            try {
                Intent intent = activity.getIntent();
                // For recBankType "3", the bundle takes the full payee details from the launching
                // intent. The payer's account and branch data come from the signed account entry
                // at index CodeTables.count, and both chargeFee and challenge come from the reply.
                if ("3".equals(intent.getStringExtra("recBankType"))) {
                    activity.extras.putString("payAmount", intent.getStringExtra("payAmount"));
                    activity.extras.putString("recAccount", intent.getStringExtra("recAccount"));
                    activity.extras.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    activity.extras.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
                    activity.extras.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
                    activity.extras.putString("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"));
                    activity.extras.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
                    activity.extras.putString("channelFlag", "4");
                    activity.extras.putString("customerName", CodeTables.getExtra("customerNameCN"));
                    activity.extras.putString("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
                    activity.extras.putString("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
                    activity.extras.putString("payRem", intent.getStringExtra("payRem"));
                    activity.extras.putString("payUse", intent.getStringExtra("payUse"));
                    activity.extras.putString("chargeFee", returnObject.getString("chargeFee"));
                    activity.extras.putString("challenge", returnObject.getString("challenge"));
                } else {
                    activity.extras.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    activity.extras.putString("recAccount", intent.getStringExtra("recAccount"));
                    activity.extras.putString("payAccount", activity.payAccount);
                    activity.extras.putString("payAmount", intent.getStringExtra("payAmount"));
                    activity.extras.putString("bankName", (String) CodeTables.registry.get("bankName"));
                    activity.extras.putString("challenge", returnObject.getString("challenge"));
                    activity.extras.putString("chargeFee", "0.00");
                }
                activity.extras.putString("recBankType", intent.getStringExtra("recBankType"));
                // A turnFlag of -1 signs on the device; any other value goes to the QR-code
                // request.
                if (activity.turnFlag == -1) {
                    AppLog.info("qgy", "直接加签");
                    // When the password entry reports length 0, only a notice is shown, so no
                    // dialog or thread is started.
                    if (activity.pinCodeEdit.getOutput3() == 0) {//当前输入的密码长度为0
                        MessageDialog.showNotice(activity, "请输入V盾密码！");
                    } else {
                        System.gc();
                        activity.dialog = DialogHelper.createImageDialog(activity);
                        activity.dialog.setCanceledOnTouchOutside(false);
                        activity.dialog.show();

                        // Signing runs off the main thread; the result comes back through
                        // activity.handler, which also closes the dialog opened above.
                        new Thread(new ExternalTransferSignTask(this)).start();
                    }
                } else {
                    // In this branch no password check or dialog is involved; the QR-code reply is
                    // handled by ExternalTransferQrCodeCallback.
                    activity.requestQrCode();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
