/*
 * Builds and sends the first donation submit request from the confirmation page. Payee, amount,
 * use and remark come from the page's intent. Payer account details come from the signed account
 * at CodeTables.count, and the customer name comes from the CodeTables extras.
 * DetailOkSubmitCallback handles the reply and opens the payment page.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交监听器。
 * 提交捐赠数据，具体的交易流程发起
 */
class DetailOkSubmitClickListener implements View.OnClickListener {

  /**
   * Package-private so DetailOkSubmitCallback can read this page's intent and use the page as the
   * context for navigation and toasts.
   */
  final WelfareDonationDetailOkActivity detailOkActivity;

  /**
   * 构造方法。
   *
   * @param detailOkActivity  对应的捐赠确认页面
   */
  DetailOkSubmitClickListener(WelfareDonationDetailOkActivity detailOkActivity) {
    this.detailOkActivity = detailOkActivity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = detailOkActivity.getIntent();

    /* 处理extras对象 */
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
    params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
    params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(intent.getStringExtra("payAmount"))));
    params.add(new BasicNameValuePair("recAccountOpenBank", "本行"));
    // payAccount, accountOpenBankName, accountOpenBank and registMedium all come from the same
    // signed-account entry, picked by the index that AccountSelectListener last stored.
    params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
    params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem"))); 
    params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
    params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
    params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
    params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
    // This step sends paybookFlag "0", while the final payment request in
    // PaymentSubmitClickListener sends "1".
    params.add(new BasicNameValuePair("paybookFlag", "0"));
    params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
    
    HttpRequestManager request = new HttpRequestManager();
    request.send(detailOkActivity, "iosInnerTransferSubmit.do", params);
    request.setResponseCallback(new DetailOkSubmitCallback(this));
  }

}
