/*
 * Submits the external transfer after the SMS step. The click checks the dynamic code field, a
 * non-empty transaction password and the session's security flag, then disables the OK button and
 * posts the confirmation. Type 3 transfers send the full detail to iosExternalTransferConfrim.do;
 * all other types send only the codes and phone number to iosInterTransferConfirm.do. EBLN0000 is
 * marked as ignored, a cancel shows the outcome-unknown dialog through ConfirmDialogCallback, and
 * ConfirmResultCallback routes the reply and re-enables the button.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.InputValidator;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SubmitClickListener implements View.OnClickListener {
  final ExternalTransferSubmitActivity activity;

  SubmitClickListener(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // When InputValidator rejects the dynamic code under rule 4, this method does nothing further.
    if (InputValidator.validateInput(activity, activity.dynamicPassEdit, 4)) {
      // An empty password output moves focus back to that field before the toast.
      if ("".equals(activity.confirmCodeEdit.getText().toString())) {
        activity.confirmCodeEdit.requestFocus();
        ToastUtils.showShortToast(activity, "请输入交易密码！");
      } else if (!"0010000000".equals(CodeTables.getExtra("security"))) {
        // The session's security extra must equal this exact string; any other value, null
        // included, blocks the transfer.
        ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
      } else {
        // Disabled so repeated taps do not send another confirm while one is pending;
        // ConfirmResultCallback turns it back on.
        activity.okButton.setEnabled(false);
  
        Intent intent = activity.getIntent();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        HttpRequestManager request = new HttpRequestManager();
  
        // TransferNextClickListener always sets type 3, so this branch rebuilds the whole transfer
        // from the intent.
        if ("3".equals(intent.getStringExtra("recBankType"))) {
          params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
          AppLog.info("lmz","payAmount:"+MoneyFormatter.stripCommas(intent.getStringExtra("payAmount")));
          params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
          params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
          params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
          AppLog.debug("chenhao", "recAccountOpenBank--->recBankType=3 : " + intent.getStringExtra("recAccountOpenBank"));
          params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
          AppLog.debug("chenhao", "unionBankNo--->recBankType=3 : " + intent.getStringExtra("unionBankNo"));
          params.add(new BasicNameValuePair("payAccount", activity.payAccount));
          params.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
          params.add(new BasicNameValuePair("channelFlag", intent.getStringExtra("channelFlag")));
          params.add(new BasicNameValuePair("customerName", intent.getStringExtra("customerName")));
          params.add(new BasicNameValuePair("accountOpenBankName", intent.getStringExtra("accountOpenBankName")));
          params.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("accountOpenBank")));
          params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
          params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
          params.add(new BasicNameValuePair("chargeFee", intent.getStringExtra("chargeFee")));
          params.add(new BasicNameValuePair("dynamicPass1", activity.dynamicPassEdit.getText().toString()));
          // The password field's getOutput1 supplies the value sent, not its visible text.
          params.add(new BasicNameValuePair("confirmCode", activity.confirmCodeEdit.getOutput1()));
          // registMedium comes from the history map at CodeTables.count, so that entry must exist.
          params.add(new BasicNameValuePair("registMedium", (String) ((Map<?, ?>) CodeTables.history
            .get(CodeTables.count)).get("registMedium")));
          params.add(new BasicNameValuePair("challenge", intent.getStringExtra("challenge")));
          params.add(new BasicNameValuePair("flag", ""));
          params.add(new BasicNameValuePair("password1", ""));
          params.add(new BasicNameValuePair("phoneNo", activity.phoneNo));
          // ConfirmResultCallback checks for this same code and opens the failure screen when it
          // is stored.
          request.setIgnoredErrorCode("EBLN0000");
          request.send(activity, "iosExternalTransferConfrim.do", params);
        } else {
          // Other bank types send only the two codes and the phone number.
          AppLog.debug("chenhao", "recAccountOpenBank--->recBankType=else");
          params.add(new BasicNameValuePair("dynamicPass1", activity.dynamicPassEdit.getText().toString()));
          params.add(new BasicNameValuePair("confirmCode", activity.confirmCodeEdit.getOutput1()));
          params.add(new BasicNameValuePair("phoneNo", activity.phoneNo));
          request.setIgnoredErrorCode("EBLN0000");
          request.send(activity, "iosInterTransferConfirm.do", params);
        }
        // The parameters hold the dynamic code and the password output, so only their count is logged
        AppLog.info("lmz","params:"+params.size());
        // Both callbacks are attached after send, and each is given this listener so it can reach
        // the activity.
        request.setCancelCallback(new ConfirmDialogCallback(this));
        request.setResponseCallback(new ConfirmResultCallback(this));
      }
    }
  }
}
