/*
 * Maps a transfer reply onto the result screen. On ec "000000" it writes transferAmt and
 * currentAccountNo into the activity's tag and branchName fields, then forwards the amount and the
 * account's last four characters with isFlag true. On any other ec it forwards ec and em with
 * isFlag false.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TransferResultCallback3 implements JsonCallback {
	final FinancingTransitorilyLonginquityErNewActivity activity;

	TransferResultCallback3(FinancingTransitorilyLonginquityErNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject resp) {
		if (resp != null) {
			try {
				String ec = resp.get("ec").toString();
				if ("000000".equals(ec)) {
					// These values are stored on the activity rather than in locals, so after a
					// successful reply they hold the last amount and account received.
					activity.tag = resp.get("transferAmt").toString();
					activity.branchName = resp.get("currentAccountNo").toString();
					Bundle b = new Bundle();
					b.putShort("flag", activity.mode);
					b.putBoolean("isFlag", true);
					b.putString("transferAmt", activity.tag);
					b.putString("currentAccountNo", activity.branchName.substring(activity.branchName.length() - 4, activity.branchName.length()));
					ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, b);
				} else {
					String em = resp.get("em").toString();
					Bundle b = new Bundle();
					b.putShort("flag", activity.mode);
					b.putBoolean("isFlag", false);
					b.putString("ec", ec);
					b.putString("em", em);
					ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, b);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
