package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

/**
 * Opens the detail screen of the tapped loan. The list has a header row, so list position n shows
 * loan n - 1.
 */
class LoanItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalLoanMainActivity activity;

	LoanItemClickListener(PersonalLoanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("loanAccountNo", (String) ((Map) activity.loanList.get(position - 1)).get("loanAccountNo"));
		ActivityRouter.startActivityWithBundle(activity, PersonalLoanDetailActivity.class, bundle);
	}
}
