/*
 * Checks the amount typed on the donation detail page. If it passes, payee, amount, remark and
 * bank are packed into a Bundle for the confirmation step. The checks run in order, and the first
 * one that fails shows a toast and stops. A stored isNewCard preference of 1 opens
 * WelfareDonationDetailOkNewActivity; any other value opens WelfareDonationDetailOkActivity.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.TextFilter;

/**
 * 确认捐赠按钮处理。
 * 校验数据并且传到下一页面
 */
class DonateConfirmClickListener implements View.OnClickListener {

  private final WelfareDonationDetailActivity detailActivity;

  /**
   * 构造方法。
   * @param detailActivity  所属捐赠详情页面
   */
  DonateConfirmClickListener(WelfareDonationDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onClick(View v) {
    // InputValidator runs first, with rule code 5. Each later check parses the field with
    // Double.valueOf, which throws NumberFormatException on non-numeric text. The balance checks
    // compare against branchName, the available-balance string set by SubAccountBalanceCallback.
    if (!InputValidator.validateInput(detailActivity, detailActivity.payAmountEdit, 5)) {
      return;
    } else if (Double.valueOf(detailActivity.payAmountEdit.getText().toString()) > Double.valueOf(detailActivity.branchName)) {
      // 付款金额不能超过可用余额
      ToastUtils.showShortToast(detailActivity, "可用余额不足");
      return;
    } else if (Double.valueOf(detailActivity.payAmountEdit.getText().toString()) > 999999999999.00) {
      // 付款金额不能超过999,999,999,999
      ToastUtils.showShortToast(detailActivity, "捐款金额不能超过999,999,999,999.00元！");
      return;
    } else if (Double.valueOf(detailActivity.payAmountEdit.getText().toString()) <= 0) {
      // 付款金额不能小于等于0
      ToastUtils.showShortToast(detailActivity, "转账金额必须大于0.00元！");
      return;
    } else if ("0".equals(detailActivity.payAmountEdit.getText().toString()) || detailActivity.payAmountEdit.getText().toString().endsWith(".")) {
      // 付款金额格式不正确
      ToastUtils.showShortToast(detailActivity, "捐款金额格式不正确！");
      // The branch above this line refuses a trailing dot such as "12.", which Double.valueOf
      // parsed as 12.0 and every earlier check let through.
      return;
    } else if ((Double.valueOf(detailActivity.payAmountEdit.getText().toString()) > Double.valueOf(detailActivity.branchName))) {
      // 捐赠金额不能超过可用余额
      ToastUtils.showShortToast(detailActivity, "捐款金额不能超过可用余额！");
      return;
    }

    // 最终确认
    Bundle bundle = new Bundle();
    // The detail page's keys rcvName, rcvAcc and bankName are renamed here to recAccountName,
    // recAccount and recAccountOpenBank, the keys the confirmation flow reads.
    bundle.putString("recAccountName", detailActivity.intent.getStringExtra("rcvName"));
    bundle.putString("recAccount", detailActivity.intent.getStringExtra("rcvAcc"));
    // The amount is passed on exactly as typed, for example "100.5", with no formatting.
    bundle.putString("payAmount", detailActivity.payAmountEdit.getText().toString());
    bundle.putString("payUse", "捐款");
    String remark = detailActivity.payRemEdit.getText().toString();
    if (remark != null) {
      remark = TextFilter.stripWhitespace(remark);
    }
    bundle.putString("payRem", remark);
    
    bundle.putString("recAccountOpenBank", detailActivity.intent.getStringExtra("bankName"));
    
    PreferenceStore prefs = new PreferenceStore(detailActivity);
    if (prefs.getInt("isNewCard") == 1) {
      ActivityRouter.startActivityWithBundle(detailActivity, WelfareDonationDetailOkNewActivity.class, bundle);
    } else {
      ActivityRouter.startActivityWithBundle(detailActivity, WelfareDonationDetailOkActivity.class, bundle);
    }

  }

}
