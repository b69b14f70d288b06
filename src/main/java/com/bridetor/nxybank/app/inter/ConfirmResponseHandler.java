package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

/**
 * 转账提交请求的响应回调
 *
 */
class ConfirmResponseHandler implements JsonCallback {

    final ConfirmSubmitListener listener;

    ConfirmResponseHandler(ConfirmSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // A null reply does nothing. Otherwise, only the payee name, account, amount and bank (with
        // its unionBankNo, for the payee book) are carried to the success page.
        if (json != null) {
            Bundle bundle = new Bundle();
            Intent intent = listener.activity.getIntent();
            bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
            bundle.putString("recAccount", intent.getStringExtra("recAccount"));
            bundle.putString("payAmount", intent.getStringExtra("payAmount"));
            bundle.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
            bundle.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
            ActivityRouter.startActivityWithBundle(listener.activity, InterSuccessActivity.class, bundle);
        }
    }

}
