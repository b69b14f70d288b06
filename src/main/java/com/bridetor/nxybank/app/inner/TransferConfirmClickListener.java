/*
 * Validates the inner-transfer form when the confirm button is tapped. If every check passes, it
 * packs the entered details into a bundle and opens the inquiry screen. The checks run in a fixed
 * order and stop at the first failure: available balance, receiving account, account name, phone
 * format, amount field, amount above zero, the upper limit, the available balance, purpose, and
 * phone length. Before opening the screen it also records the payee toggle state in the shared
 * CodeTables extras.
 */
package com.bridetor.nxybank.app.inner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.TextFilter;

class TransferConfirmClickListener implements View.OnClickListener {
    final InnerTransferActivity activity;

    TransferConfirmClickListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // activity.amount is the available balance that BalanceQueryCallback set for the page
        // shown; at 0 or below, no form field is checked at all.
        if (this.activity.amount <= 0.0) {
            ToastUtils.showShortToast(this.activity, "可用余额不足，不能转账！");
        } else {
            // 金额无法解析时交由下方校验提示，格式化结果未被使用
            final String _amountTxt = this.activity.payAmountEdit.getText().toString();
            if (!"".equals(_amountTxt)) {
                try {
                    final double _amountVal = Double.parseDouble(MoneyFormatter.stripYuanSuffix(_amountTxt));
                    final String _amountFmt = String.format("%.2f", Double.valueOf(_amountVal));
                } catch (final NumberFormatException e) {
                    // The field checks below show the toast for this amount.
                }
            }

            // When validateInputNamed returns false, the method ends here and shows nothing
            // further itself.
            if (InputValidator.validateInputNamed(this.activity, this.activity.recAccountEdit,
                    3, "收款账号")) {
                if (InputValidator.validateInputNamed(this.activity, this.activity.accNameEdit,
                        9, "账户名称")) {
                    // The phone number is optional: an empty field skips the format check, and
                    // only non-empty text must pass InnerTransferActivity.isValidPhone.
                    if ((this.activity.phoneEdit.getText().length() > 0)
                            && (!InnerTransferActivity.isValidPhone(this.activity.phoneEdit
                                    .getText().toString()))) {
                        ToastUtils.showShortToast(this.activity,
                                "手机号码格式不正确，请重新输入");
                    } else {
                        if (InputValidator.validateInput(this.activity, this.activity.payAmountEdit,
                                5)) {
                            if ((this.activity.payAmountEdit != null)
                                    && (this.activity.payAmountEdit.getText() != null)
                                    && (!"".equals(this.activity.payAmountEdit
                                            .getText().toString()))) {
                                // The amount text is parsed afresh for each comparison. With an
                                // available balance of 500.00, "0" is rejected as not above zero,
                                // "600" as above the balance, and "450.5" passes on to the purpose
                                // check.
                                if ((Double.valueOf(this.activity.payAmountEdit
                                                .getText().toString())) <= 0.0) {
                                    ToastUtils.showShortToast(this.activity,
                                            "转账金额必须大于0.00元！");
                                } else if ((Double.valueOf(this.activity.payAmountEdit
                                                .getText().toString())) > 999999999999.00) {
                                    // The fixed upper bound is checked before the balance, so an
                                    // amount above it gets this message whatever the balance is.
                                    ToastUtils.showShortToast(
                                            this.activity,
                                            "转账金额不能超过999,999,999,999.00元！");
                                }

                                else if ((Double.valueOf(this.activity.payAmountEdit
                                                .getText().toString())) > this.activity.amount) {
                                    ToastUtils.showShortToast(this.activity,
                                            "转账金额不能超过可用余额！");
                                } else if (TextUtils
                                        .isEmpty(this.activity.payUseEdit
                                                .getText())) {
                                    // Purpose must be non-empty; TextUtils.isEmpty also treats
                                    // null text as empty.
                                    ToastUtils.showShortToast(this.activity,
                                            "请输入用途！");
                                } else if (this.activity.phoneEdit.getText().toString()
                                        .length() > 11) {
                                    // This is reached only with an empty phone or one that
                                    // isValidPhone accepted, and it rejects any such number longer
                                    // than 11 characters.
                                    ToastUtils.showShortToast(this.activity,
                                            "手机号输入不可超11位！");
                                } else {
                                    // The bundle carries the texts as typed: the amount is not
                                    // reformatted, and only the remark is altered, with its
                                    // whitespace removed by TextFilter.stripWhitespace.
                                    final Bundle _innerExtras = new Bundle();
                                    _innerExtras.putString("recAccountName",
                                            this.activity.accNameEdit.getText()
                                                    .toString());
                                    _innerExtras.putString("recAccount",
                                            this.activity.recAccountEdit.getText()
                                                    .toString());
                                    _innerExtras.putString("payAmount",
                                            this.activity.payAmountEdit.getText()
                                                    .toString());
                                    _innerExtras.putString("payUse",
                                            this.activity.payUseEdit.getText()
                                                    .toString());
                                    // Passes on the activity's selected paying account and its
                                    // account-number list as they stand.
                                    _innerExtras.putString("payAccount",
                                            activity.selectedAccountNo);
                                    _innerExtras.putStringArrayList(
                                            "list_accountNo",
                                           activity.accountNumbers);
                                    final String _rem = this.activity.payRemEdit
                                            .getText().toString();
                                    _innerExtras.putString("payRem",
                                            _rem != null ? TextFilter.stripWhitespace(_rem)
                                                    : _rem);
                                    if ((this.activity.phoneEdit.getText() == null)
                                            || (this.activity.phoneEdit
                                            .getText().toString().equals(""))) {
                                        // An empty phone is sent as "0000", so on this path
                                        // phoneNo is never empty.
                                        _innerExtras.putString("phoneNo", "0000");
                                    } else {
                                        _innerExtras.putString("phoneNo", this.activity.phoneEdit.getText()
                                                .toString());
                                    }
                                    // The toggle state is stored as the text "true" or "false" in
                                    // the CodeTables extras rather than in the bundle.
                                    CodeTables
                                            .putExtra(
                                                    "payeeTogglButtonChecked",
                                                    new StringBuilder(
                                                            String.valueOf(this.activity.payeeToggle
                                                                    .isChecked()))
                                                            .toString());

                                    final PreferenceStore _store = new PreferenceStore(
                                            this.activity);
                                    // 按 isNewCard 选择确认页面
                                    if (_store.getInt("isNewCard") == 1) {
                                        // A new V盾 card uses the same confirmation page;
                                        // SignHelper tells the two cards apart when it signs.
                                        ActivityRouter
                                                .startActivityWithBundle(
                                                        this.activity,
                                                        InnerTransferInquiryActivity.class,
                                                        _innerExtras);
                                    } else {
                                        ActivityRouter
                                                .startActivityWithBundle(
                                                        this.activity,
                                                        InnerTransferInquiryActivity.class,
                                                        _innerExtras);
                                    }
                                }
                            } else {
                                // Reached when the amount text is empty even though validateInput
                                // accepted the field.
                                ToastUtils.showShortToast(this.activity,
                                        "请输入金额！");
                            }
                        }
                    }
                }
            }
        }
    }

}
