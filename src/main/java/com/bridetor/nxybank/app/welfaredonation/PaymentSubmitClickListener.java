/*
 * Sends the final donation payment from the payment page after checking the transaction password
 * and the dynamic code. Payee, amount, challenge and remark come from the page's intent, which
 * DetailOkSubmitCallback filled. Payer details come from the signed account at CodeTables.count.
 * The OK button is disabled before sending. PaymentSuccessCallback enables it again and opens the
 * result page, while a cancel goes to PaymentPendingNoticeCallback.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付提交事件监听器。
 * 提交密码控件校验后提交
 */
class PaymentSubmitClickListener implements View.OnClickListener {

  /**
   * Package-private so PaymentSuccessCallback and PaymentPendingNoticeCallback can reach the page.
   */
  final WelfareDonationPaymentActivity paymentActivity;

  /**
   * 构造方法。
   *
   * @param paymentActivity  外部对象
   */
  PaymentSubmitClickListener(WelfareDonationPaymentActivity paymentActivity) {
    this.paymentActivity = paymentActivity;
  }

  /**
   * 处理点击事件。
   *
   * @param v  所属组件
   */
  @Override
  public void onClick(View v) {
    // 判断密码是否合法
    int[] passLevel = paymentActivity.confirmCodeEdit.getPassLevel();

    // A first pass level of 0 counts as no password: focus moves to the password field and nothing
    // is sent.
    if (passLevel[0] == 0) {
      paymentActivity.confirmCodeEdit.requestFocus();
      ToastUtils.showShortToast(paymentActivity, "请输入交易密码！");
      return;
    }

    // A failed check returns before the button is disabled, so the user can correct the code and
    // tap again.
    if (!InputValidator.validateInput(paymentActivity, paymentActivity.dynamicPassEdit, 4)) {
      return;
    }

    // 暂时屏蔽点击
    paymentActivity.okButton.setEnabled(false);


    /* 处理extras对象 */
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    // DetailOkSubmitCallback put these extras in the intent; challenge and recAccountOpenBank came
    // from the server's submit reply.
    params.add(new BasicNameValuePair("recAccount", paymentActivity.intent.getStringExtra("recAccount")));
    params.add(new BasicNameValuePair("recAccountName", paymentActivity.intent.getStringExtra("recAccountName")));
    params.add(new BasicNameValuePair("challenge", paymentActivity.intent.getStringExtra("challenge")));
    // Unlike the submit step, payAmount goes out as stored, without MoneyFormatter.stripCommas.
    params.add(new BasicNameValuePair("payAmount", paymentActivity.intent.getStringExtra("payAmount")));
    params.add(new BasicNameValuePair("recAccountOpenBank", paymentActivity.intent.getStringExtra("recAccountOpenBank")));
    // The paying account is read from the signed accounts at CodeTables.count, the index that
    // AccountSelectListener last stored.
    params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
    params.add(new BasicNameValuePair("payRem", paymentActivity.intent.getStringExtra("payRem")));
    params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
    params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
    params.add(new BasicNameValuePair("payUse", paymentActivity.intent.getStringExtra("payUse")));
    params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
    // paybookFlag is "1" here, while the earlier submit request sends "0".
    params.add(new BasicNameValuePair("paybookFlag", "1"));
    params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
    params.add(new BasicNameValuePair("dynamicPass1", paymentActivity.dynamicPassEdit.getText().toString()));
    params.add(new BasicNameValuePair("confirmCode", paymentActivity.confirmCodeEdit.getOutput1()));
    // These keys are always sent, each with an empty string as its value.
    params.add(new BasicNameValuePair("addPayBook", ""));
    params.add(new BasicNameValuePair("securityPassword", ""));
    params.add(new BasicNameValuePair("signData", ""));
    params.add(new BasicNameValuePair("certCN", ""));
    params.add(new BasicNameValuePair("signSrcDataName", ""));
    params.add(new BasicNameValuePair("password1", ""));
    params.add(new BasicNameValuePair("flag", ""));

    HttpRequestManager request = new HttpRequestManager();
    request.send(paymentActivity, "iosInnerTransferConfrim.do", params);
    // Both callbacks receive this listener rather than the page, and reach the page through
    // paymentActivity.
    request.setCancelCallback(new PaymentPendingNoticeCallback(this));
    request.setResponseCallback(new PaymentSuccessCallback(this));
  }

}
