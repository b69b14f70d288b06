/*
 * Submit-button handler on TicketsActivity: it checks that a payment account exists, validates the
 * phone field and compares the order total with the balance shown on screen. Only then does it
 * post iosOrderSubmit.do with the screen's intent extras. The reply goes to OrderSubmitCallback,
 * which receives the same seat list so the later screens describe exactly the seats submitted.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.widget.SpinnerAdapter;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class OrderSubmitClickListener implements android.view.View.OnClickListener {

	final TicketsActivity activity;

	OrderSubmitClickListener(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(android.view.View view) {
		SpinnerAdapter cashAdapter = activity.accountSpinner.getAdapter();
		// An empty adapter means there is no account to charge, so nothing is sent.
		if (cashAdapter.isEmpty()) {
			ToastUtils.showShortToast(activity,"请选择付款账户！");
		} else if(!InputValidator.validateInput(activity,activity.mobileEdit, 0)) {

		}else{

			// The balance is read back from the label text that BalanceQueryCallback writes. The
			// part after the full-width colon, with its yuan suffix removed by MoneyFormatter, is
			// parsed as a double.
			String[] balanceMessage = activity.balanceView.getText().toString().split("：");		//判断余额是否充足
			activity.availableBalance = MoneyFormatter.stripYuanSuffix(balanceMessage[1]);
			double accountBalance = Double.valueOf(Double.parseDouble(activity.availableBalance)) ;
			int bb = (int) Math.floor(accountBalance) ;
			// An equal amount passes; only a totalPrice strictly above the balance blocks the
			// order.
			if(activity.totalPrice > accountBalance ){
				ToastUtils.showShortToast(activity,"账户可用余额不足");
			}else{

				Intent intent = activity.getIntent();
				// The first element of the selectedSeats list extra is cast to the list of seat
				// labels itself.
				List<String> seats = (List<String>) intent.getParcelableArrayListExtra("selectedSeats").get(0);
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("cinemaFlag",intent.getStringExtra("cinemaFlag")));
				params.add(new BasicNameValuePair("planId",intent.getStringExtra("planId")));
				params.add(new BasicNameValuePair("seatNo",activity.joinSeatNos(seats)));
				params.add(new BasicNameValuePair("mobileNo",activity.mobileEdit.getText().toString()));
				// This is the same account lookup OrderSubmitCallback repeats: the spinner
				// position indexes AccountStore.getAccountNos.
				params.add(new BasicNameValuePair("payAccount",(String) AccountStore.getAccountNos().get(activity.accountSpinner.getSelectedItemPosition())));

				params.add(new BasicNameValuePair("cinemaId",intent.getStringExtra("cinemaId")));
				params.add(new BasicNameValuePair("movieId",intent.getStringExtra("movieId")));						
				params.add(new BasicNameValuePair("activityFlag",intent.getStringExtra("activityFlag")));
				params.add(new BasicNameValuePair("count",seats.size()+""));
				
				AppLog.info("dev","下一步传接口数据为-------------------------");
				AppLog.info("dev","cinemaId" + intent.getStringExtra("cinemaId"));
				AppLog.info("dev","movieId" + intent.getStringExtra("movieId"));
				AppLog.info("dev","activityFlag" + intent.getStringExtra("activityFlag"));
				AppLog.info("dev","count" + seats.size());
				
				HttpRequestManager request = new HttpRequestManager();
				request.send(activity,"iosOrderSubmit.do",params);
				request.setResponseCallback(new OrderSubmitCallback(this,seats));
			}
		}
	}
}
