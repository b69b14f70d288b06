/*
 * Turns the success screen's intent extras into an add-payee request. The click handler copies the
 * receiving account, name and bank, sets the currency to CNY and tags the bank type using two
 * string-array resources. It then posts the list to iosPayBookAdd.do, with AddSuccessCallback
 * taking the reply.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.IdRes;

class AddPayeeClickListener implements View.OnClickListener {
  final ExternalTransferSuccessActivity activity;

  AddPayeeClickListener(ExternalTransferSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = activity.getIntent();

    // When the intent carries no extras, the click sends no request and sets no callback.
    if (intent.getExtras() != null) {
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
      params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
      params.add(new BasicNameValuePair("recAccountCurrency", "CNY"));

      // 判断收款行是否为信用社或农商行，并添加标识
      boolean isNSHAccount = false;
      // The bankName extra must be present, because equals is called on it; it is matched against
      // each entry of both arrays by exact string equality.
      String[] KHKHXinYongSheBank = activity.getResources().getStringArray(IdRes.KHKHXinYongSheBank);
      String[] KHKHNongShangHangBank = activity.getResources().getStringArray(IdRes.KHKHNongShangHangBank);
      // Each match adds its own recBankType of 3, so a name listed twice, or listed in both
      // arrays, produces duplicate entries.
      for (int i = 0; i < KHKHXinYongSheBank.length; i++) {
        if (intent.getStringExtra("bankName").equals(KHKHXinYongSheBank[i])) {// 是否是信用社账号
          params.add(new BasicNameValuePair("recBankType", "3"));
          isNSHAccount = true;
        }
      }

      for (int i = 0; i < KHKHNongShangHangBank.length; i++) {
        if (intent.getStringExtra("bankName").equals(KHKHNongShangHangBank[i])) {// 是否是农商行账号
          params.add(new BasicNameValuePair("recBankType", "3"));
          isNSHAccount = true;
        }
      }
      // A bank found in neither array is sent as type 2; a name found once in either array gets a
      // single 3 and skips this.
      if (!isNSHAccount) {
        params.add(new BasicNameValuePair("recBankType", "2"));
      }

      params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
      params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("bankName")));

      params.add(new BasicNameValuePair("accCorpFlag", "0"));

      HttpRequestManager request = new HttpRequestManager();
      request.send(activity, "iosPayBookAdd.do", params);
      request.setResponseCallback(new AddSuccessCallback(this));
    }
  }
}
