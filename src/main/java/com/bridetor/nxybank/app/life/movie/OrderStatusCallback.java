/*
 * Handles the order status query on the tickets screen. It re-enables the OK button first. If ec
 * is "0" or "000000", it routes by orderState: "05" or "00" opens PaySuccessActivity, "12" shows a
 * failure toast, and any other state opens PayResultFailActivity. Any other ec value shows an
 * error toast. Both result screens receive the same movie, amount and seat-count extras.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusCallback implements JsonCallback {

	final TicketsNewActivity activity;

	OrderStatusCallback(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		
		// The button is re-enabled before the null check, so it comes back even when the response
		// is null or fails to parse.
		activity.okButton.setEnabled(true);
		if (jsonObject != null) {

			try {
				if (("0".equals(jsonObject.getString("ec")))
						|| ("000000".equals(jsonObject.getString("ec")))) {
					// orderState is matched by string equality. For example, "05" goes to the
					// success screen, "12" to the toast, and "03" to the fail screen.
					if ("05".equals(jsonObject.get("orderState"))
							|| "00".equals(jsonObject.get("orderState"))) {

						Bundle bundle = new Bundle();
						Intent intent = activity.getIntent();
						bundle.putString("movieName",
								intent.getStringExtra("movieName"));// 影片名称
						bundle.putString("screenType",
								intent.getStringExtra("screenType"));// 放映形式
						bundle.putString("language",
								intent.getStringExtra("language"));// 语言版本
						bundle.putString("cinemaName",
								intent.getStringExtra("cinemaName"));// 影院名称
						bundle.putString("payAmount",
								intent.getStringExtra("payAmount"));// 支付金额
						bundle.putString("standardPrice",
								intent.getStringExtra("standardPrice"));
						// The ticket count is the size of selectedSeats; for example, three
						// selected seats give "3".
						bundle.putString("number", String.valueOf(activity.selectedSeats.size()));// 购票数量

						ActivityRouter.startActivityWithBundle(activity,
								PaySuccessActivity.class, bundle);
					} else if ("12".equals(jsonObject.get("orderState"))) {

						ToastUtils.showShortToast(activity, "交易处理失败");
					} else {

						Bundle bundle = new Bundle();
						Intent intent = activity.getIntent();
						bundle.putString("movieName",
								intent.getStringExtra("movieName"));
						bundle.putString("screenType",
								intent.getStringExtra("screenType"));
						bundle.putString("language",
								intent.getStringExtra("language"));
						bundle.putString("cinemaName",
								intent.getStringExtra("cinemaName"));
						bundle.putString("payAmount",
								intent.getStringExtra("payAmount"));
						bundle.putString("standardPrice",
								intent.getStringExtra("standardPrice"));
						bundle.putString("number",
								String.valueOf(activity.selectedSeats.size()));
						ActivityRouter.startActivityWithBundle(activity,
								PayResultFailActivity.class, bundle);
					}
				} else {
					// This is reached when ec is anything other than "0" or "000000", including
					// codes the server uses for errors.
					ToastUtils.showShortToast(activity, "交易处理异常!");
				}
			} catch (JSONException e) {
				// A missing ec or orderState is only logged: no toast and no screen change,
				// although the button is already re-enabled.
				e.printStackTrace();
			}
		}
	}

}
