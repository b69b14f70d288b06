/*
 * Handles the Next button on the transfer form. It checks the payee name, account, bank choice,
 * amount and use in that order and stops at the first failure. It then either sends a fee query,
 * when the fee row is still hidden, or opens the inquiry page straight away with the form's values
 * in a bundle. When a query is sent, AgriculturalNextFeeQueryCallback fills the fee and builds the
 * same bundle, so the two copies must be kept in step.
 */
package com.bridetor.nxybank.app.agricultural;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgriculturalNextClickListener implements View.OnClickListener {

    final AgriculturalActivity activity;

    AgriculturalNextClickListener(AgriculturalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (InputValidator.validateInputNamed(activity, activity.accNameInput, 9, "账户名称")
                && InputValidator.validateInputNamed(activity, activity.recAccountInput, 3, "收款账号")) {
            // The bank counts as chosen only when the hint equals the empty string; any other
            // hint, null included, blocks the step with a toast.
            if (!"".equals(activity.recBankText.getHint())) {

                ToastUtils.showShortToast(activity, "请选择开户行！");
            } else if (InputValidator.validateInputNamed(activity, activity.payAmountInput, 5, "转账金额")) {

                // An empty adapter on the use spinner leaves nothing to pick, so the step stops
                // here.
                if (activity.payUseSpinner.getAdapter().isEmpty()) {
                    ToastUtils.showShortToast(activity, "请选择用途！");
                } else {

                    // Fee row still hidden: query the fee first, the callback then opens the inquiry page
                    if (8 == activity.handFeeRow.getVisibility()) {
                        activity.payAmountLargeInput.setText(MoneyFormatter.toChineseCapital(activity.payAmountInput.getText().toString()));
                        activity.largeMoneyRow.setVisibility(View.VISIBLE);
                        activity.chargeFeeInput.setText("");
                        activity.handFeeRow.setVisibility(View.VISIBLE);

                        List<NameValuePair> requestList = new ArrayList<>();
                        requestList.add(new BasicNameValuePair("BusiTypCd", "1"));
                        requestList.add(new BasicNameValuePair("TranAmt", MoneyFormatter.stripCommas(activity.payAmountInput.getText().toString())));
                        HttpRequestManager manager = new HttpRequestManager();
                        manager.send(activity, "iosInterFeeQuery.do", requestList);
                        manager.setResponseCallback(new AgriculturalNextFeeQueryCallback(this));
                        // Returning here leaves navigation to the callback, so on this path the
                        // inquiry page opens only after the fee reply arrives.
                        return;
                    }

                    Bundle b = new Bundle();
                    b.putString("recAccountName", activity.accNameInput.getText().toString());
                    b.putString("recAccount", activity.recAccountInput.getText().toString());
                    b.putString("payAmount", activity.payAmountInput.getText().toString());
                    b.putString("payUse", (String) activity.payUseSpinner.getSelectedItem());
                    // payUseCode is the string at the spinner's position in the interUseName
                    // array, so that array must match the spinner's items in order and length.
                    b.putString("payUseCode", activity.getResources().getStringArray(IdRes.interUseName)[activity.payUseSpinner.getSelectedItemPosition()]);
                    b.putString("payRem", activity.payRemInput.getText().toString());
                    b.putString("chargeFee", activity.chargeFeeInput.getText().toString());

                    // A selected urgent toggle maps to urgentFlag 1; anything else maps to 0.
                    if (activity.urgentToggle.isSelected()) {
                        b.putString("urgentFlag", "1");
                    } else {
                        b.putString("urgentFlag", "0");
                    }
                    ActivityRouter.startActivityWithBundle(activity, AgriculturalInquiryActivity.class, b);
                }
            }
        }
    }

}
