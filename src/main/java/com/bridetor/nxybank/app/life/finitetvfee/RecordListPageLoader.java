package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.HttpRequestManager;
import com.common.callback.LoadListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the next page of fee records when the list asks for more, and hands the reply to
 * RecordPageResponseHandler.
 */
class RecordListPageLoader implements LoadListener {
	final FiniteTVFeePaymentRecordListActivity activity;

	RecordListPageLoader(FiniteTVFeePaymentRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		// The page index rises before the request is sent. The response handler steps it back when
		// a page comes back empty or fails.
		activity.pageStart++;
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("accountNo", activity.intent
				.getStringExtra("payAccount")));
		// Dates get a time part so whole days are covered: the start at 000000 and the end at
		// 235959.
		args.add(new BasicNameValuePair("beginDate", activity.intent
				.getStringExtra("beginDate") + "000000"));
		args.add(new BasicNameValuePair("endDate", activity.intent
				.getStringExtra("endDate") + "235959"));
		
		// The position is one-based, as the first page's, so page 2 starts at record 41.
		args.add(new BasicNameValuePair("turnPageBeginPos", String
				.valueOf(activity.pageStart * 20 + 1)));
		args.add(new BasicNameValuePair("turnPageShowNum", "20")); 
		args.add(new BasicNameValuePair("feeCode", "100080"));
		
		HttpRequestManager request = new HttpRequestManager();
		request.send(activity, "iosFeeChargeQuery.do", args);
		request.setResponseCallback(new RecordPageResponseHandler(this));
	}

}
