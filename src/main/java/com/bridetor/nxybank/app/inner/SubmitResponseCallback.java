/*
 * Handles the response to the inner-transfer submit request. It copies the transfer details from
 * the intent that opened the inquiry screen and adds the challenge, the payee's opening bank and
 * totalNo from the response. It then opens the submit screen with these values and with qrcode set
 * to false. A null response does nothing.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseCallback implements JsonCallback {
    /**
     * The click listener that sent the request; its activity supplies both the intent extras and
     * the context for the next screen.
     */
    final SubmitTransferClickListener requester;

    SubmitResponseCallback(final SubmitTransferClickListener requester) {
        this.requester = requester;
    }

    @Override
    public void onJsonReceived(final JSONObject json) {
        if (json != null) {
            try {
                final Bundle _resultExtras = new Bundle();
                final Intent _prevIntent = this.requester.activity.getIntent();
                _resultExtras.putString("payAccount",
                        _prevIntent.getStringExtra("payAccount"));
                _resultExtras.putString("recAccountName",
                        _prevIntent.getStringExtra("recAccountName"));
                _resultExtras.putString("recAccount",
                        _prevIntent.getStringExtra("recAccount"));
                _resultExtras.putString("payAmount",
                        _prevIntent.getStringExtra("payAmount"));
                _resultExtras.putString("payUse",
                        _prevIntent.getStringExtra("payUse"));
                _resultExtras.putString("payRem",
                        _prevIntent.getStringExtra("payRem"));
                _resultExtras.putString("phoneNo",
                        _prevIntent.getStringExtra("phoneNo"));
                // A response lacking challenge, recAccountOpenBank or totalNo throws here, so the
                // toast below is shown and no screen opens.
                _resultExtras.putString("challenge", json.getString("challenge"));
                _resultExtras.putString("recAccountOpenBank",
                        json.getString("recAccountOpenBank"));
                _resultExtras.putString("totalNo", json.getString("totalNo"));
                _resultExtras.putBoolean("qrcode", false);
                // Debug log of the paying account.
                AppLog.info("dev", "payAccount"
                        + _prevIntent.getStringExtra("payAccount"));
                ActivityRouter.startActivityWithBundle(
                        this.requester.activity,
                        InnerTransferSubmitActivity.class, _resultExtras);
            } catch (final JSONException _jsonEx) {
                _jsonEx.printStackTrace();
                ToastUtils.showShortToast(this.requester.activity,
                        "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
