/*
 * Switches the background of the payment page's confirmCodeLine: input_focus while the watched
 * view has focus, input_normal once it loses focus. Only confirmCodeLine changes, whichever view
 * this listener is attached to.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

/**
 * 焦点变化监听器。
 * 根据焦点切换输入框背景
 */
class PaymentFocusChangeListener implements View.OnFocusChangeListener {

  private final WelfareDonationPaymentActivity paymentActivity;

  /**
   * 构造方法。
   *
   * @param paymentActivity  活动对象
   */
  PaymentFocusChangeListener(WelfareDonationPaymentActivity paymentActivity) {
    this.paymentActivity = paymentActivity;
  }

  /**
   * 处理焦点变化事件。
   *
   * @param v  所属组件
   * @param hasFocus  焦点
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      paymentActivity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
    } else {
      paymentActivity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
    }
  }

}
