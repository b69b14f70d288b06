/*
 * Validates the external transfer form and moves it on. The click checks the payee name, that a
 * bank is picked, the amount against zero, the available balance and a 50000 limit, the purpose
 * list and the phone number. With the urgent section visible, it packs the form into a bundle and
 * opens the new or old inquiry screen, depending on the stored isNewCard flag. With that section
 * gone, it clears the fee and queries it from iosInterFeeQuery.do.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.ActivityRouter;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.TextFilter;
import com.bridetor.nxybank.mitavik.app.AppLog;

class TransferNextClickListener implements View.OnClickListener {
  final ExternalTransferActivity activity;

  TransferNextClickListener(ExternalTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (InputValidator.validateInputNamed(activity, activity.accNameEdit, 9, "账户名称")) {
      // A bank counts as chosen only when the bank text's hint equals the empty string; any other
      // hint stops here.
      if (!"".equals(activity.openBankText.getHint())) {
        ToastUtils.showShortToast(activity, "请选择开户行！");
      } else if (InputValidator.validateInputNamed(activity, activity.payAmountEdit, 5, "转账金额")) {
        // Zero and negative amounts are refused; for example 0.00 parses to 0.0 and fails.
        if (Double.valueOf(activity.payAmountEdit.getText().toString()) <= 0) {
          ToastUtils.showShortToast(activity, "转账金额必须大于0.00元！");
        } else {
          double maxAmount = 0.0;
          double payAmount = 0.0;
          try {
            // Both values are scaled by 100, so accountNo 1200.50 against an amount of 300
            // compares 120050 with 30000 and passes. A value that fails to parse stays 0.0, so a
            // failed balance parse with a positive amount reads as insufficient.
            maxAmount = Double.parseDouble(activity.accountNo) * 100;
            payAmount = Double.parseDouble(activity.payAmountEdit.getText().toString()) * 100;
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
          if (payAmount > maxAmount) {
            ToastUtils.showShortToast(activity, "账户可用余额不足！");
          } else if (Double.valueOf(activity.payAmountEdit.getText().toString()) > 50000) {
            // The limit is checked on the unscaled amount, so 50000 passes and 50000.01 is
            // refused.
            ToastUtils.showShortToast(activity, "交易金额超出人民银行规定的50000.00元限额！");
          } else if (activity.payUseSpinner.getAdapter().isEmpty()) {
            // An empty adapter means there are no purposes to choose from.
            ToastUtils.showShortToast(activity, "请选择用途！");
          } else if (activity.phoneEdit.getText().length() > 0
            && !ExternalTransferActivity.isMobileNumber(activity.phoneEdit.getText().toString())) {
            // An empty phone field is allowed; a non-empty one must pass
            // ExternalTransferActivity.isMobileNumber.
            ToastUtils.showShortToast(activity, "手机号码格式不正确，请重新输入");
          } else if (activity.phoneEdit.getText().toString().length() > 11) {
            // This runs after the format check, so it only rejects longer numbers that the format
            // check accepted.
            ToastUtils.showShortToast(activity, "手机号输入不可超11位！");
          } else if (activity.urgentLayout.getVisibility() == View.VISIBLE) {
            // The urgent section's visibility picks the branch: visible goes to inquiry, gone
            // requests the fee, and INVISIBLE matches neither, so the click does nothing.
            activity.handFeeRow.setVisibility(View.GONE);
            activity.payAmountLargeEdit.setText(MoneyFormatter.toChineseCapital(activity.payAmountEdit.getText()
              .toString()));
            activity.largeMoneyRow.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("recAccountName", activity.accNameEdit.getText().toString());
            bundle.putString("recAccount", activity.recAccountEdit.getText().toString());
            bundle.putString("payAccount", activity.selectedAccountNo);
            AppLog.info("lmz", "accountNo" + activity.selectedAccountNo);
            bundle.putString("payAmount", activity.payAmountEdit.getText().toString());
            bundle.putString("payUse", (String) activity.payUseSpinner.getSelectedItem());
            // busiTypCd and payUseCode are indexed by the spinner position, so both resource
            // arrays must be at least as long as the spinner list.
            bundle.putString("busiTypCd",
              activity.getResources().getStringArray(IdRes.busiTypCd)[activity.payUseSpinner.getSelectedItemPosition()]);
            bundle.putString("payUseCode", activity.getResources().getStringArray(IdRes.interUseCode)[activity.payUseSpinner
              .getSelectedItemPosition()]);
            
            String payRem = activity.payRemEdit.getText().toString();
            // Whitespace is removed from the remark through TextFilter.stripWhitespace.
            bundle.putString("payRem", payRem != null ? TextFilter.stripWhitespace(payRem) : payRem);

            bundle.putString("chargeFee", activity.chargeFeeEdit.getText().toString());

            // Bank name and union number come from the shared CodeTables registry, not from this
            // form.
            bundle.putString("recAccountOpenBank", (String) CodeTables.registry.get("bankName"));
            bundle.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
            // urgentFlag is 1 when the toggle is selected and 0 otherwise.
            if (activity.urgentToggle.isSelected()) {
              bundle.putString("urgentFlag", "1");
            } else {
              bundle.putString("urgentFlag", "0");
            }
            // 标识是否是农商行账号
            bundle.putString("recBankType", "3");
            // An empty phone field is sent as 0000, so phoneNo is always in the bundle.
            if (!"".equals(activity.phoneEdit.getText().toString()) && activity.phoneEdit.getText() != null) {
              bundle.putString("phoneNo", activity.phoneEdit.getText().toString());
            } else {
              bundle.putString("phoneNo", "0000");
            }

            // The PreferenceStore is created on first use and kept on the activity for later
            // clicks.
            if(activity.qrCodeHelper == null){
            	activity.qrCodeHelper = new PreferenceStore(activity);
            }
            
            // Only a stored isNewCard of 1 selects the new inquiry screen; any other value opens
            // the older one.
            if(activity.qrCodeHelper.getInt("isNewCard") == 1){
            	ActivityRouter.startActivityWithBundle(activity, ExternalTransferInquiryNewActivity.class, bundle);
            }else{
                ActivityRouter.startActivityWithBundle(activity, ExternalTransferInquiryActivity.class, bundle);
            }
          } else if (activity.urgentLayout.getVisibility() == View.GONE) {
            // The fee field is cleared and its row shown before the query, so a previous fee does
            // not remain visible.
            activity.chargeFeeEdit.setText("");
            activity.handFeeRow.setVisibility(View.VISIBLE);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The fee is requested for business type 1 and the entered amount, and
            // InterFeeQueryResponseHandler gets the reply along with this listener.
            params.add(new BasicNameValuePair("BusiTypCd", "1"));
            params.add(new BasicNameValuePair("TranAmt", activity.payAmountEdit.getText().toString()));
            HttpRequestManager request1 = new HttpRequestManager();
            request1.send(activity, "iosInterFeeQuery.do", params);
            request1.setResponseCallback(new InterFeeQueryResponseHandler(this));
          }
        }
      }
    }
  }
}
