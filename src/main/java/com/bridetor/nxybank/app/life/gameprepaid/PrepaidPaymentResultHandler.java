/*
 * Handles the final recharge reply. It turns okButton back on, then opens the success screen with
 * the goods name, the amount paid and the game account, or opens the failure screen. The amount is
 * worked out from the limit and count extras on the intent.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONObject;

//充值提交结果
class PrepaidPaymentResultHandler implements JsonCallback{
	final GameConfirmPaymentActivity activity;
	
	PrepaidPaymentResultHandler(GameConfirmPaymentActivity activity){
		this.activity = activity;
	}

	@Override
		public void onJsonReceived(JSONObject json) {
			Logger.info("GamePrepaid", "游戏ret："+json);
			Logger.info("GamePrepaid", "ret2："+CodeTables.getExtra("ec"));
			// Re-enabled on every reply, success or failure, to undo the disable done in
			// ConfirmPaymentSubmitClickListener.
			activity.okButton.setEnabled(true);
			try {
				// A null json, or a reply whose ec is not 0 (the ignored code 1, or -1), leads to
				// the failure screen.
				if (null != json && Integer.parseInt(json.optString("ec")) == 0) {
					Bundle bundle = new Bundle();
					Intent intent = activity.getIntent();
					bundle.putString("goodsName", activity.getIntent().getExtras().getString("goodsName"));
                    // payAmount is limit times count as a float: limit "50" and count "2" give
                    // 50.0f*2 = 100.0f, stored as "100.0". A limit or count that isn't a number
                    // throws NumberFormatException.
                    bundle.putString("payAmount",(String.valueOf(Float.valueOf(Float.parseFloat(activity.getIntent().getExtras().getString("limit"))*Integer.parseInt(activity.getIntent().getExtras().getString("count").toString())))));
					bundle.putString("gameAccount", intent.getStringExtra("gameAccount"));
					ActivityRouter.startActivityWithBundle(activity, GameRechargeSuccessActivity.class, bundle);
				} else {
					// The failure screen is opened with no extras.
					ActivityRouter.startActivityFromContext(activity, GameRechargeFailureActivity.class);
				}
			} catch (NumberFormatException e) {
				// A missing ec (optString gives "") or a number that won't parse ends here, and
				// neither screen is opened.
				e.printStackTrace();
			}
		}							
		
	}
