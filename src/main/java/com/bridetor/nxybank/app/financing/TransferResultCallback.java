/*
 * Turns the transfer reply into a bundle for FinancingTransitorilyLonginquityOkActivity, always
 * carrying the activity's flag. When ec is "000000", isFlag is true and the bundle holds the
 * amount, the account's last four characters, the rate and both dates. Otherwise isFlag is false
 * and only ec and em are passed. A null reply does nothing, and a missing key shows a toast
 * instead of opening the result screen.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class TransferResultCallback implements JsonCallback {
   final FinancingTransitorilyLonginquityErActivity activity;

   TransferResultCallback(final FinancingTransitorilyLonginquityErActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onJsonReceived(final JSONObject json) {
      if (json != null) {
         try {
            // json.get throws JSONException when ec is absent, so such a reply reaches the catch,
            // not the failure branch.
            if ("000000".equals(json.get("ec").toString())) {
               final String transferAmt = json.get("transferAmt").toString();
               final String accountNo = json.get("accountNo").toString();
               final String interestRate = json.get("interestRate").toString();
               final String interestBeginDate = json.get("interestBeginDate").toString();
               final String interestEndDate = json.get("interestEndDate").toString();
               final Bundle bundle = new Bundle();
               bundle.putShort("flag", this.activity.flag);
               bundle.putBoolean("isFlag", true);
               bundle.putString("transferAmt", transferAmt);
               // Keeps only the last four characters of the account number. A value shorter than
               // four characters makes substring throw StringIndexOutOfBoundsException, which the
               // catch does not handle.
               bundle.putString("currentAccountNo", accountNo.substring(accountNo.length() - 4, accountNo.length()));
               // Reparsing through Double normalises the text, for example "2.2500" becomes
               // "2.25%" and "3" becomes "3.0%". Non-numeric text throws NumberFormatException.
               bundle.putString("interestRate", new StringBuilder(String.valueOf(Double.parseDouble(interestRate))).append("%").toString());
               bundle.putString("interestBeginDate", interestBeginDate);
               bundle.putString("interestEndDate", interestEndDate);
               ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityOkActivity.class,
                     bundle);
            } else {
               final String ec = json.get("ec").toString();
               final String em = json.get("em").toString();
               final Bundle bundle = new Bundle();
               bundle.putShort("flag", this.activity.flag);
               bundle.putBoolean("isFlag", false);
               bundle.putString("ec", ec);
               bundle.putString("em", em);
               ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityOkActivity.class,
                     bundle);
            }
         } catch (final JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.activity, "后台数据解析，请联系服务器客服！");
         }
      }
   }
}
