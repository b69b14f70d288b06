/*
 * Keeps the donation amount field in money format as the user types. It cuts input to two
 * decimals, turns a lone dot into "0.", and refuses digits after a leading zero. Each correction
 * is written back to the detail page's payAmountEdit with setText, and the cursor is moved to the
 * end or to a fixed spot.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 捐赠金额监听器。
 * 控制金额录入最多保留两位小数
 */
class AmountTextWatcher implements TextWatcher {

  private final WelfareDonationDetailActivity detailActivity;

  private boolean suppressChange;

  /**
   * 构造方法。
   *
   * @param detailActivity  所属捐赠详情页面
   */
  AmountTextWatcher(WelfareDonationDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
    this.suppressChange = false;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // 控制只输入两位小数
    if (s.toString().contains(".")) {
      // The digits after the dot count as length minus one minus the dot index. For "12.345" that
      // is 6-1-2=3, so the text is cut at index 2+3, giving "12.34".
      if (s.length() - 1 - s.toString().indexOf(".") > 2) {
        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
        detailActivity.payAmountEdit.setText(s);
        detailActivity.payAmountEdit.setSelection(s.length());
      }
    }
    // 控制首位为小数点
    if (s.toString().trim().substring(0).equals(".")) {
      s = "0" + s;
      detailActivity.payAmountEdit.setText(s);
      detailActivity.payAmountEdit.setSelection(2);
    }
    // 控制0开头的输入
    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
      // A leading zero may only be followed by a dot, so "05" is reset to "0" while "0.5" is kept.
      if (!s.toString().substring(1, 2).equals(".")) {
        detailActivity.payAmountEdit.setText(s.subSequence(0, 1));
        detailActivity.payAmountEdit.setSelection(1);
        return;
      }
    }
  }

}
