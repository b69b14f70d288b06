/*
 * Handles the response to the inquiry screen's QR-code request. It stores the returned order and
 * flow numbers in the shared CodeTables extras. It then builds a bundle from those numbers, the
 * activity's signature data and the transfer details in the intent that opened the inquiry screen,
 * and starts the QR-code submit screen with that bundle. A null response does nothing.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

class InquiryQrcodeCallback implements JsonCallback {
    final InnerTransferInquiryActivity activity;

    InquiryQrcodeCallback(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(final JSONObject json) {
        if (json != null) {
            try {
                // These values are stored before the bundle is built, so if reading flowNo fails,
                // order is already stored but the submit screen is not started.
                CodeTables.putExtra("order", json.getString("order"));
                CodeTables.putExtra("flowNo", json.getString("flowNo"));
                final Bundle _qrSubmitExtrs = new Bundle();
                final Intent _fromIntent = this.activity.getIntent();
                _qrSubmitExtrs.putString("order", json.getString("order"));
                _qrSubmitExtrs.putString("signSrcDataName",
                        this.activity.signData);
                _qrSubmitExtrs.putString("flowNo", json.getString("flowNo"));
                // Marks the transfer as an inner one for the shared QR submit screen.
                _qrSubmitExtrs.putString("tradeType", "inner");
                // Amount, payee and phone come from the intent extras that
                // TransferConfirmClickListener added when it opened this screen; payAmount is
                // still the text as typed.
                _qrSubmitExtrs.putString("payAmount",
                        _fromIntent.getStringExtra("payAmount"));
                _qrSubmitExtrs.putString("recAccount",
                        _fromIntent.getStringExtra("recAccount"));
                _qrSubmitExtrs.putString("recAccountName",
                        _fromIntent.getStringExtra("recAccountName"));
                _qrSubmitExtrs.putString("payAmount",
                        _fromIntent.getStringExtra("payAmount"));
                _qrSubmitExtrs.putString("phoneNo",
                        _fromIntent.getStringExtra("phoneNo"));
                ActivityRouter.startActivityWithBundle(this.activity,
                        QRcodeSubmitActivity.class, _qrSubmitExtrs);
            } catch (final JSONException _jsonEx) {
                // On a parse failure the user sees a toast and stays on the inquiry screen.
                _jsonEx.printStackTrace();
                ToastUtils.showShortToast(this.activity,
                        "后台数据解析，请联系服务器客服！");
            }
        }
    }

}
