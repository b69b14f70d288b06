/*
 * Handles the recharge-submit reply. It re-enables the OK button, then routes by the ec value held
 * in CodeTables rather than by a field of the reply. Any ec other than "000000", "0" or "1" opens
 * GameRechargeFailureActivity. Otherwise, if the reply is non-null, GameRechargeSuccessActivity
 * opens with the goods name, the game account and a computed pay amount.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

/**
* 充值提交回调，进入成功或者失败页面
*/
class NewPrepaidRechargeCallback implements JsonCallback
{
	final GameConfirmationPrepaidNewActivity activity;

	NewPrepaidRechargeCallback(GameConfirmationPrepaidNewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json)
	{
        // The button is re-enabled first, so a resubmit is possible whichever page follows.
        activity.okButton.setEnabled(true);
		try
		{
			if (!CodeTables.getExtra("ec").equals("000000") && !CodeTables.getExtra("ec").equals("0")
					&& !CodeTables.getExtra("ec").equals("1"))
			{
				// 跳到失败页面
				ActivityRouter.startActivityFromContext(activity, GameRechargeFailureActivity.class);
			}
			else
			{
				{
					AppLog.info("dev", "iosGameRechargeSubmit.do=ret=" + json);
					if (json != null)
					{
						// 成功页面所需参数
						Bundle bunde = new Bundle();
						bunde.putString("goodsName", activity.getIntent().getExtras().getString("goodsName"));
						bunde.putString("gameAccount", activity.getIntent().getExtras().getString("gameAccount"));
						// payAmount is limit times count: limit "10.5" and count "3" give 31.5,
						// sent as the string "31.5". A non-numeric value throws
						// NumberFormatException, which is only printed, and no page opens.
						Float payAmount = Float.valueOf(Float.parseFloat(activity.getIntent().getExtras().getString("limit"))
								* (Integer.parseInt(activity.getIntent().getExtras().getString("count").toString())));
						bunde.putString("payAmount", String.valueOf(payAmount));
						ActivityRouter.startActivityWithBundle(activity, GameRechargeSuccessActivity.class, bunde);
					}
				}
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}
}
