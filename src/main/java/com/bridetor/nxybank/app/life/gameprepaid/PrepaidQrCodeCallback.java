/*
 * Takes the reply to the QR-code sign request, saves order and flowNo into CodeTables, and
 * launches QRcodeSubmitActivity with a bundle. The bundle combines those reply fields, the
 * activity's signData, the launching intent's extras, and the branch name and registMedium from
 * CodeTables. The activity is finished at the end on every path, including a null reply or a parse
 * error.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidQrCodeCallback implements JsonCallback {
	final GameConfirmationPrepaidActivity activity;

	PrepaidQrCodeCallback(final GameConfirmationPrepaidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				AppLog.info("dev", "qrCodeios.do  ret==" + json.toString());
				// The values are saved before the bundle is built, so when order exists but flowNo
				// does not, order stays in CodeTables even though the launch is skipped.
				CodeTables.putExtra("order", json.getString("order"));
				CodeTables.putExtra("flowNo", json.getString("flowNo"));
				Bundle bunde = new Bundle();
				bunde.putString("order", json.getString("order"));
				bunde.putString("signSrcDataName", activity.signData);
				bunde.putString("flowNo", json.getString("flowNo"));
				bunde.putString("tradeType", "youxichongzhi");
				bunde.putString("limit", activity.getIntent().getExtras().getString("limit"));
				bunde.putString("count", activity.getIntent().getExtras().getString("count"));
				bunde.putString("accountNo", activity.getIntent().getExtras().getString("accountNo"));
				bunde.putString("gameAccount", activity.getIntent().getExtras().getString("gameAccount"));
				bunde.putString("price", activity.getIntent().getExtras().getString("price"));
				bunde.putString("goodsName", activity.intent.getStringExtra("goodsName"));
				bunde.putString("accountOpenBank", activity.getIntent().getExtras().getString("openBranch"));
				// The lookups use the CodeTables.history entry at index CodeTables.count, which
				// therefore has to be present when this reply arrives.
				bunde.putString("accountOpenBankName", CodeTables.history.get(CodeTables.count).get("branchName"));
				// The accountNo extra is sent twice, as accountNo and as payAccount.
				bunde.putString("payAccount", activity.getIntent().getExtras().getString("accountNo"));
				bunde.putString("customerName", CodeTables.getExtra("customerNameCN"));
				bunde.putString("issuePrice", activity.getIntent().getExtras().getString("issuePrice"));
				bunde.putString("cardId", activity.getIntent().getExtras().getString("cardId"));
				bunde.putString("registMedium", CodeTables.history.get(CodeTables.count).get("registMedium"));
				ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bunde);
			} catch (JSONException e) {
				e.printStackTrace();
				// After a parse error only the toast appears, but the finish below still runs.
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
		// This runs whether or not the launch happened, so the confirmation screen leaves the back
		// stack either way.
		ActivityRouter.finishCurrent(activity);
	}

}
