/*
 * Handles focus on the transfer amount field. Gaining focus highlights the field's underline.
 * Losing focus clears and hides the capital-amount and fee rows when the field is empty. Otherwise
 * it validates the amount, shows it in Chinese capital form, and sends a fee query whose callback
 * fills the fee field. The activity's bankSelected flag is shared state that makes one focus-loss
 * pass return early after a failed check.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgriculturalAmountFocusListener implements View.OnFocusChangeListener {

    final AgriculturalActivity activity;

    AgriculturalAmountFocusListener(AgriculturalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.payAmountLine.setBackgroundResource(DrawableRes.input_focus);

        } else {
            activity.payAmountLine.setBackgroundResource(DrawableRes.input_normal);
            // An empty amount hides both derived rows and skips both validation and the fee
            // request.
            if (activity.payAmountInput.getText().toString().isEmpty()) {
                activity.payAmountLargeInput.setText("");
                activity.largeMoneyRow.setVisibility(View.GONE);
                activity.chargeFeeInput.setText("");
                activity.handFeeRow.setVisibility(View.GONE);
                return;
            }
            // Set after a failed check so that the focus change caused by clearFocus() is skipped once
            if (activity.bankSelected) {
                activity.bankSelected = false;
                return;
            }
            if (!InputValidator.validateInput(activity, activity.payAmountInput, 5)) {
                activity.bankSelected = true;
                activity.payAmountInput.clearFocus();
            } else {
                activity.payAmountLargeInput.setText(MoneyFormatter.toChineseCapital(activity.payAmountInput.getText().toString()));
                activity.largeMoneyRow.setVisibility(View.VISIBLE);
                // The fee field is blanked so no old fee shows while the new query is pending;
                // AgriculturalFeeQueryCallback writes the reply's fee or 0.00.
                activity.chargeFeeInput.setText("");
                activity.handFeeRow.setVisibility(View.VISIBLE);

                List<NameValuePair> requestList = new ArrayList<>();
                requestList.add(new BasicNameValuePair("BusiTypCd", "1"));
                // TranAmt is the typed amount after MoneyFormatter.stripCommas, the same form
                // AgriculturalNextClickListener sends for its own fee query.
                requestList.add(new BasicNameValuePair("TranAmt", MoneyFormatter.stripCommas(activity.payAmountInput.getText().toString())));
                HttpRequestManager manager = new HttpRequestManager();
                manager.send(activity, "iosInterFeeQuery.do", requestList);
                // The callback is attached after send(); it reaches the activity's fee field
                // through this listener's activity field.
                manager.setResponseCallback(new AgriculturalFeeQueryCallback(this));
            }
        }
    }

}
