package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

/**
 * Opens the detail screen of the tapped record with the fields that the detail screen shows.
 */
class QueryListItemClickListener implements AdapterView.OnItemClickListener {
	final QqMoneyRechargeQueryListActivity activity;

	QueryListItemClickListener(QqMoneyRechargeQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's pull-to-refresh header takes position 0.
		Map record = (Map) activity.records.get(position - 1);
		Bundle bundle = new Bundle();
		for (String key : new String[] {"count", "gameAccount", "price", "limit", "goodsName", "orderSubmitTime",
				"payAccount", "orderFlowNo", "orderState"}) {
			bundle.putString(key, (String) record.get(key));
		}
		ActivityRouter.startActivityWithBundle(activity, QqMoneyRechargeQueryListXiangQingActivity.class, bundle);
	}
}
