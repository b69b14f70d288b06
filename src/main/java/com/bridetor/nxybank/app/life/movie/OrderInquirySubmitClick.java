/*
 * On submit, checks that the account spinner is not empty and that the start date is not after the
 * end date. It then picks the pay account at the spinner's position and opens OrderListActivity
 * with payAccount, beginDate and endDate in a Bundle.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

class OrderInquirySubmitClick implements View.OnClickListener {
	final OrderInquiryActivity activity;

	OrderInquirySubmitClick(OrderInquiryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the account at the given index, counting only the non-null entries of accountNos, or
	 * null when there are fewer. For example, for [A, null, B], position 1 gives B.
	 */
	private String nthAccount(int position) {
		for (int i = 0, n = 0; i < activity.accountNos.size(); i++) {
			Object no = activity.accountNos.get(i);
			if (no != null && n++ == position)
				return (String) no;
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		if (activity.accountSpinner.getAdapter().isEmpty()) {
			ToastUtils.showShortToast(activity, "请选择账户！");
			return;
		} else {
			// 校验日期的大小
			activity.startDateOffset = Integer.parseInt(activity.startDateView
					.getText().toString().replace("年", "").replace("月", "")
					.replace("日", ""));
			activity.endDateOffset = Integer.parseInt(activity.endDateView
					.getText().toString().replace("年", "").replace("月", "")
					.replace("日", ""));
			if (activity.startDateOffset > activity.endDateOffset) {
				ToastUtils.showShortToast(activity, "查询开始时间不能大于结束时间！");
				return;
			} else {
				System.out.println("startTV "
						+ activity.startDateView.getText().toString());
				System.out.println("endTV "
						+ activity.endDateView.getText().toString());
				int size = CodeTables.history.size();
				// Appends every accountNo from CodeTables.history to accountList. The size of that
				// list decides below whether nthAccount is tried first.
				for (int j = 0; j < size; j++) {
					activity.accountList.add(CodeTables.history.get(j).get(
							"accountNo"));
				}
			}
		}
		int currentSelected = activity.accountSpinner
				.getSelectedItemPosition();
		// When nothing is selected, the first account is used.
		if (currentSelected == Spinner.INVALID_POSITION)
			currentSelected = 0;
		// Either branch sends the non-null account at the selected position as payAccount.
		String useAccount = null;
		if (activity.accountList.size() > 0) {
			useAccount = nthAccount(currentSelected);
		}
		Bundle bundle = new Bundle();
		if (useAccount != null) {
			bundle.putString("payAccount", useAccount);
		} else {
			bundle.putString("payAccount",
					nthAccount(currentSelected));
		}
		bundle.putString("beginDate", DateUtils
				.stripDateUnits(activity.startDateView.getText()
						.toString()));
		bundle.putString("endDate", DateUtils
				.stripDateUnits(activity.endDateView.getText()
						.toString()));
		ActivityRouter.startActivityWithBundle(activity,
				OrderListActivity.class, bundle);
	}

}
