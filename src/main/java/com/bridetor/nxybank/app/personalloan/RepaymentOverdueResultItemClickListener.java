package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

/**
 * Opens the detail of the tapped overdue record. The list has a header row, so list position n
 * shows record n - 1.
 */
class RepaymentOverdueResultItemClickListener implements AdapterView.OnItemClickListener {
	final RepaymentOverdueResultActivity activity;

	RepaymentOverdueResultItemClickListener(RepaymentOverdueResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map row = (Map) activity.dataList.get(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("loanAccountNo", activity.loanAccountView.getText().toString());
		for (String key : new String[] {"paybackDate", "owedAmount", "owedCapitalAmount", "penalAmount",
				"owedInterest", "paybackTerm", "cycleInterest"}) {
			bundle.putString(key, (String) row.get(key));
		}
		ActivityRouter.startActivityWithBundle(activity, RepaymentOverdueResultDetailActivity.class, bundle);
	}
}
