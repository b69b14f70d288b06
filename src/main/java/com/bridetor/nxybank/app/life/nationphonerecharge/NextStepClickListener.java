/*
 * Validates the recharge form and, for the next-step button, packs the chosen account, phone
 * number, denomination, price and carrier into a Bundle for the confirmation screen. The checks
 * run in a fixed order: account text, phone validation, phone text, then price text. Each failure
 * shows a toast and stops. The balance check compares payAccount, written by the account and
 * balance query handlers, with couponHintText, written by the carrier and price handlers. The
 * denomination text comes from whichever radio button of the current carrier's group is checked.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

/**
 * "下一步"按钮点击监听。
 * <p><b>业务逻辑：</b></p>
 * <ol>
 *   <li>校验付款账户是否已选择</li>
 *   <li>校验手机号码（actv 输入框）</li>
 *   <li>校验已选择面值（实付金额文本 tv_yhj2 不为空）</li>
 *   <li>余额充足性校验：比较账户可用余额与实付金额（去掉"¥"符号），
 *       实付金额较大时提示"账户可用余额不足"并中止跳转；数值解析失败时跳过该校验</li>
 *   <li>根据当前运营商选中的面额单选按钮，将其文本存入 pendingCompany</li>
 *   <li>点击的是 btnPhoneczNext 时，通过 Bundle 携带以下参数跳转到下一步确认页面：
 *       <ul>
 *         <li>付款账户卡号</li>
 *         <li>手机号码</li>
 *         <li>面额（去掉首字符）</li>
 *         <li>实付金额（含"¥"符号）</li>
 *         <li>运营商代码（code）</li>
 *         <li>运营商中文名（postFeeCode）</li>
 *         <li>注册渠道</li>
 *       </ul>
 *   </li>
 *   <li>若本地标记 isNewCard=1，跳转到 NationPhoneRechargeSecondNewActivity，
 *       否则跳转到 NationPhoneRechargeSecondActivity</li>
 * </ol>
 */
class NextStepClickListener implements View.OnClickListener {
    final NationPhoneRechargeMainActivity activity;

    NextStepClickListener(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        this.activity = nationPhoneRechargeMainActivity;
    }

    @Override
    public void onClick(final View view) {
        // Index into rawAccountNumbers; it stays 0 unless the spinner reports a selection.
        int nAccount = 0;
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.activity.findViewById(R.id.actv);
        if ("".equals(this.activity.accountSpinner.getText().toString())) {
            ToastUtils.showShortToast(this.activity, "请选择付款账户！");
        }
        else if (InputValidator.validateInputNamed(this.activity, autoCompleteTextView, 0, "手机号码")) {
            // This check runs only after validateInputNamed has accepted the field.
            if (autoCompleteTextView.getText().toString().equals("")) {
                ToastUtils.showShortToast(this.activity, "请输入充值的手机号！");
            }
            else if (this.activity.couponHintText.getText().toString().equals("")) {
                ToastUtils.showShortToast(this.activity, "请选择面值！");
            }
            else {
                Logger.info("wuc", "余额  " + this.activity.balanceText.getText());
                try {
                    // Any parse failure is swallowed and the check is skipped, so the flow goes on
                    // to navigation. Examples are an empty payAccount, or a price text that is not
                    // a number after its first character.
                    final double double1 = Double.parseDouble(this.activity.payAccount);
                    final double double2 = Double.parseDouble(this.activity.couponHintText.getText().toString().toString().substring(1));
                    // The full amounts are compared. A balance of 10.20 against ¥10.30
                    // stops here. A balance of 25.00 against ¥20.30 continues.
                    if (double2 > double1) {
                        // Reached only when the price is strictly greater, so a balance of 10.30
                        // against ¥10.30 does not stop here.
                        ToastUtils.showShortToast(this.activity, "账户可用余额不足");
                        return;
                    }
                }
                catch (Exception ex) {}
                System.out.println("余额: " + this.activity.payAccount + "  价格: " + this.activity.couponHintText.getText().toString().substring(1));
                // pendingPhone holds the carrier name parsed by PhoneQueryResponseHandler. A name
                // other than the three listed leaves pendingCompany unchanged, and so does a
                // carrier group with no checked button. The groups differ: 移动 has seven amounts
                // from 10 to 500, 联通 has six from 20 to 500 without 10, and 电信 has six from 10 to
                // 300 without 500.
                if ("移动".equals(this.activity.pendingPhone)) {
                    if (this.activity.group2Amount10Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount10Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount20Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount20Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount30Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount30Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount50Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount50Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount100Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount100Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount300Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount300Radio.getText().toString();
                    }
                    else if (this.activity.group2Amount500Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group2Amount500Radio.getText().toString();
                    }
                }
                else if ("联通".equals(this.activity.pendingPhone)) {
                    if (this.activity.group1Amount20Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount20Radio.getText().toString();
                    }
                    else if (this.activity.group1Amount30Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount30Radio.getText().toString();
                    }
                    else if (this.activity.group1Amount50Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount50Radio.getText().toString();
                    }
                    else if (this.activity.group1Amount100Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount100Radio.getText().toString();
                    }
                    else if (this.activity.group1Amount300Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount300Radio.getText().toString();
                    }
                    else if (this.activity.group1Amount500Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group1Amount500Radio.getText().toString();
                    }
                }
                else if ("电信".equals(this.activity.pendingPhone)) {
                    if (this.activity.group3Amount10Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount10Radio.getText().toString();
                    }
                    else if (this.activity.group3Amount20Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount20Radio.getText().toString();
                    }
                    else if (this.activity.group3Amount30Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount30Radio.getText().toString();
                    }
                    else if (this.activity.group3Amount50Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount50Radio.getText().toString();
                    }
                    else if (this.activity.group3Amount100Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount100Radio.getText().toString();
                    }
                    else if (this.activity.group3Amount300Radio.isChecked()) {
                        this.activity.pendingCompany = this.activity.group3Amount300Radio.getText().toString();
                    }
                }
                // Only this button navigates. A click from any other view attached to this
                // listener runs the checks and sets pendingCompany without leaving the page.
                if (view.getId() == R.id.btnPhoneczNext) {
                    final Bundle bundle = new Bundle();
                    // A selection of -1 keeps index 0, which matches the fallback in
                    // AccountSelectListener.
                    final int seletedItem = this.activity.accountSpinner.getSeletedItem();
                    if (seletedItem != -1) {
                        nAccount = seletedItem;
                    }
                    bundle.putString("payAccount", this.activity.rawAccountNumbers.get(nAccount).toString());
                    bundle.putString("actv", autoCompleteTextView.getText().toString());
                    // mz drops the first character of the radio button text, while tv_yhj2 keeps
                    // the ¥ on the price.
                    bundle.putString("mz", this.activity.pendingCompany.substring(1));
                    bundle.putString("tv_yhj2", this.activity.couponHintText.getText().toString());
                    // code carries the carrier code 001, 002 or 003 set by
                    // PhoneQueryResponseHandler, and postFeeCode carries the carrier name.
                    bundle.putString("code", this.activity.companyName);
                    bundle.putString("postFeeCode", this.activity.pendingPhone);
                    bundle.putString("registMedium", this.activity.registMedium);
                    // The isNewCard preference picks the screen. A stored value of 1 opens
                    // NationPhoneRechargeSecondNewActivity, and any other value opens
                    // NationPhoneRechargeSecondActivity. Both receive the same Bundle.
                    if (new PreferenceStore(this.activity).getInt("isNewCard") == 1) {
                        ActivityRouter.startActivityWithBundle(this.activity, NationPhoneRechargeSecondNewActivity.class, bundle);
                    }
                    else {
                        ActivityRouter.startActivityWithBundle(this.activity, NationPhoneRechargeSecondActivity.class, bundle);
                    }
                }
            }
        }
    }
}
