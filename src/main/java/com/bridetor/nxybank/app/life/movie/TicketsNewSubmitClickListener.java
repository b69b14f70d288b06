/*
 * Validates and submits the seat order from the tickets screen. It refuses when the pay-account
 * spinner is empty or the mobile field fails validation. It then reads the balance back from the
 * balanceView text and compares it with activity.totalAmount. Otherwise it builds the form fields
 * from the intent, the first selectedSeats entry and the chosen account, sends them, and registers
 * OrderSubmitCallback2 for the reply.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

class TicketsNewSubmitClickListener implements View.OnClickListener {

	final TicketsNewActivity activity;

	TicketsNewSubmitClickListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 提交座位和联系电话等信息
		if (activity.payAccountSpinner.getAdapter().isEmpty()) {
			ToastUtils.showShortToast(activity, "请选择付款账户！");
		} else if (InputValidator.validateInput(activity, activity.mobileEdit,
				0)) {
			// 提交订单之前先测试所选支付账户的余额是否足够支付所选票价
			String[] string = activity.balanceView.getText().toString()
					.split("：");
			// This relies on the text SubAccountBalanceCallback sets: the part after the
			// full-width colon, with the yuan suffix stripped, must parse as a number.
			activity.balance = MoneyFormatter.stripYuanSuffix(string[1]);
			// The parsed balance is compared with activity.totalAmount, and the order is refused
			// only when the total is strictly larger. For example, a total of 90.0 against a
			// balance of 90.0 still goes through.
			double d1 = Double.valueOf(Double.parseDouble(activity.balance));
			int integer = (int) Math.floor(d1);
			// 若所选账户余额不足
			if (activity.totalAmount > d1) {
				ToastUtils.showShortToast(activity, "账户可用余额不足");
			} else {
				// The selectedSeats extra holds a list whose first element is itself the seat
				// list. That inner list is what gets submitted and what is handed to
				// OrderSubmitCallback2.
				Intent intent = activity.getIntent();
				// 将准备提交的座位信息准备好
				List seatInfos = (List) intent
						.getParcelableArrayListExtra("selectedSeats").get(0);
				// 组装提交订单请求报文
				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				nvps.add(new BasicNameValuePair("cinemaFlag", intent
						.getStringExtra("cinemaFlag")));
				nvps.add(new BasicNameValuePair("planId", intent
						.getStringExtra("planId")));
				// joinSeatNumbers flattens the seat list into the single seatNo field.
				nvps.add(new BasicNameValuePair("seatNo",
						activity.joinSeatNumbers(seatInfos)));
				nvps.add(new BasicNameValuePair("mobileNo",
						activity.mobileEdit.getText().toString()));
				// The spinner position indexes AccountStore.getAccountNos(), so the spinner
				// entries must be in that list's order.
				nvps.add(new BasicNameValuePair("payAccount",
						(String) AccountStore.getAccountNos().get(activity.payAccountSpinner.getSelectedItemPosition())));
				nvps.add(new BasicNameValuePair("cinemaId", intent
						.getStringExtra("cinemaId")));
				nvps.add(new BasicNameValuePair("movieId", intent
						.getStringExtra("movieId")));
				nvps.add(new BasicNameValuePair("activityFlag", intent
						.getStringExtra("activityFlag")));
				// 购票数量
				nvps.add(new BasicNameValuePair("count", new StringBuilder().append(
						seatInfos.size()).toString()));
				// These dev-tag logs print the ids, the flag and the seat count; the request is
				// not changed.
				AppLog.info("dev", "下一步传接口数据为-------------------------");
				AppLog.info("dev", "cinemaId"
						+ intent.getStringExtra("cinemaId"));
				AppLog.info("dev", "movieId"
						+ intent.getStringExtra("movieId"));
				AppLog.info("dev", "activityFlag"
						+ intent.getStringExtra("activityFlag"));
				AppLog.info("dev", "count" + seatInfos.size());
				
				HttpRequestManager httpRequestManager = new HttpRequestManager();
				// 发起请求
				httpRequestManager.send(activity, "iosOrderSubmit.do", nvps);
				// The reply handler keeps this listener and the same seat list, so the payment
				// screen describes exactly the seats that were sent.
				httpRequestManager.setResponseCallback(new OrderSubmitCallback2(this,seatInfos));
			}
		}
	}
}
