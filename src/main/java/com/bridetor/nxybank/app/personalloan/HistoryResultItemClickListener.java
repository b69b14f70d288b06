package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

/**
 * Opens the detail of the tapped repayment. The list has a header row, so list position n shows
 * record n - 1.
 */
class HistoryResultItemClickListener implements AdapterView.OnItemClickListener {
	final RepaymentHistoryResultActivity activity;

	HistoryResultItemClickListener(RepaymentHistoryResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map row = (Map) activity.resultList.get(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("loanAccountNo", activity.accountView.getText().toString());
		for (String key : new String[] {"paybackDate", "paybackAccountNo", "paybackTypeDesc",
				"paybackCapticalAmount", "paybackInterest", "cycleInterest", "penalAmount"}) {
			bundle.putString(key, (String) row.get(key));
		}
		ActivityRouter.startActivityWithBundle(activity, RepaymentHistoryResultDetailActivity.class, bundle);
	}
}
