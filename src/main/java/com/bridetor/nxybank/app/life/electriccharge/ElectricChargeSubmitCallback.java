/*
 * Handles the reply to the payment submit sent by PayClickListener. It first re-enables the
 * payment screen's next button, then checks the response code held in CodeTables under "ec". On
 * 000000 or 0 with a reply, it opens the success screen with the returned fields. On any other
 * code, it opens the failure screen only when the reply is null.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交交易回调
 */
class ElectricChargeSubmitCallback implements JsonCallback {
    final PayClickListener owner;

    ElectricChargeSubmitCallback(PayClickListener activity) {
        this.owner = activity;
    }

	@Override
	public void onJsonReceived(JSONObject ret) {
		Logger.info("wuc", "提交结果ret : " + ret);
		// The button is re-enabled before any check, so it is usable again whatever the outcome,
		// including a parse failure.
		owner.paymentActivity.nextButton.setEnabled(true);
		try {
			/* 解析响应报文数据 */
			if (CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0")) {
				if (ret != null) {
					Intent itr = owner.paymentActivity.getIntent();
					Bundle bundle = new Bundle();
					bundle.putString("flowNo", owner.paymentActivity.flowNoView.getText().toString());
					bundle.putString("feeCode", ret.getString("feeCode"));

					bundle.putString("feeNo", ret.getString("feeNo"));
					bundle.putString("payAccount", ret.getString("payAccount"));
					bundle.putString("customerName", ret.getString("customerName"));
					bundle.putString("payAmount", ret.getString("payAmount"));
					bundle.putString("msgDesc", ret.getString("msgDesc"));
					bundle.putString("msgValue", ret.getString("msgValue"));
					// msgValues is passed through from the payment screen's own intent, not from
					// the reply.
					bundle.putStringArray("msgValues", itr.getStringArrayExtra("msgValues"));

					Logger.info("wuc", "提交结果flowNo : " + owner.paymentActivity.flowNoView.getText().toString());
					Logger.info("wuc", "提交结果flowNo : "
							+ itr.getStringExtra("mobileNumber"));
					ActivityRouter.startActivityWithBundle(owner.paymentActivity, ElectricChargeSuccessActivity.class, bundle);
				}
			} else {
				if (ret == null) {
					ActivityRouter.startActivityFromContext(owner.paymentActivity, ElectricChargeFailureActivity.class);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(owner.paymentActivity, "后台数据解析，请联系服务器客服！");
		}
	}
}
