/*
 * Opens the detail screen for a tapped history row, copying that record's fields from the
 * activity's record list into a Bundle.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.HashMap;

class GameRechargeHistoryItemClickListener implements AdapterView.OnItemClickListener { 
	final GameRechargeHistoryListActivity activity;

	GameRechargeHistoryItemClickListener(GameRechargeHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Bundle bundle=new Bundle();

		// The list position is one ahead of recordList, so position 1 reads entry 0.
		HashMap<String,String> mapRecord=(HashMap)activity.recordList.get(position - 1);

		
		bundle.putString("cardId", mapRecord.get("cardId"));
		bundle.putString("count", mapRecord.get("count"));
		bundle.putString("gameAccount", mapRecord.get("gameAccount"));
		// goodsName is cut after its first closing parenthesis, so "Card(50)x2" becomes
		// "Card(50)". A name with no parenthesis gets ")" appended to the whole name, and a null
		// name throws.
		String goodsName=mapRecord.get("goodsName");
		String[] goodsNames=goodsName.split("\\)");
		goodsName=goodsNames[0]+")";
		
		bundle.putString("goodsName", goodsName);
		
		bundle.putString("tranAmt", mapRecord.get("tranAmt")); 
		
		
		bundle.putString("orderFlowNo", mapRecord.get("orderFlowNo"));
		bundle.putString("payAccount", mapRecord.get("payAccount"));
		
		bundle.putString("price", mapRecord.get("price"));
		
		
		
		bundle.putString("orderSubmitTime", mapRecord.get("orderSubmitTime"));
		bundle.putString("orderState", mapRecord.get("orderState"));
		bundle.putString("limit", mapRecord.get("limit"));
		
		ActivityRouter.startActivityWithBundle(activity,
				GameRechargeInquiryDetailActivity.class, bundle);
	}
}
