/*
 * Handles the final confirm tap on the submit page. Once the dynamic password and the confirm code
 * both pass InputValidator rule 4, it copies the transfer details carried in the launching intent
 * into a request. It then appends the two typed codes and posts the request to the transfer
 * confirm endpoint. AgriculturalConfirmResponseCallback receives the JSON reply and opens the
 * success page.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgriculturalConfirmClickListener implements View.OnClickListener {

    final AgriculturalSubmitActivity activity;

    AgriculturalConfirmClickListener(AgriculturalSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        // The && short-circuits, so the confirm code is not validated at all when the dynamic
        // password fails.
        if (InputValidator.validateInput(activity, activity.dynamicPass1Input, 4)
                && InputValidator.validateInput(activity, activity.confirmCodeInput, 4)) {

            // These extras are the bundle built by AgriculturalSubmitQueryCallback; any extra that
            // was never put arrives as a null value in its pair.
            Intent intent = activity.getIntent();

            List<NameValuePair> requestList = new ArrayList<>();
            requestList.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payAmount")));
            requestList.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
            requestList.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
            requestList.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
            requestList.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
            requestList.add(new BasicNameValuePair("payAccount", intent.getStringExtra("payAccount")));
            requestList.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
            requestList.add(new BasicNameValuePair("channelFlag", intent.getStringExtra("channelFlag")));
            requestList.add(new BasicNameValuePair("customerName", intent.getStringExtra("customerName")));
            requestList.add(new BasicNameValuePair("accountOpenBankName", intent.getStringExtra("accountOpenBankName")));
            requestList.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("accountOpenBank")));
            requestList.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
            requestList.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
            requestList.add(new BasicNameValuePair("chargeFee", intent.getStringExtra("chargeFee")));

            // The two codes are read from the fields at tap time, after validation, and are the
            // only values not taken from the intent.
            requestList.add(new BasicNameValuePair("dynamicPass1", activity.dynamicPass1Input.getText().toString()));
            requestList.add(new BasicNameValuePair("confirmCode", activity.confirmCodeInput.getText().toString()));

            HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosExternalTransferConfrim.do", requestList);
            manager.setResponseCallback(new AgriculturalConfirmResponseCallback(this));

        }
    }
}
