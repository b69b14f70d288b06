/*
 * Validates the main screen's recharge form and, if it passes, packs the order into a Bundle and
 * opens one of two confirmation screens chosen by a stored preference. Checks run in order: empty
 * account, empty confirmation, mismatch, then balance. Each failure shows a toast and stops. The
 * bundle reads the card lists by selectedIndex, zone ids by zoneIndex, and account data by the
 * shared count and the account spinner's selection.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;

class GameMainSubmitClickListener implements View.OnClickListener { 
	final GameMainActivity activity;

	GameMainSubmitClickListener(GameMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.gameAccountEdit.getText().toString().equals("")
				|| activity.gameAccountEdit.getText().toString() == null) {// 游戏账号
			ToastUtils.showShortToast(activity, "请输入游戏账号！");
			return;
		}
		if (activity.gameAccountConfirmEdit.getText().toString().equals("")
				|| activity.gameAccountConfirmEdit.getText().toString() == null) {// 游戏账号确认
			ToastUtils.showShortToast(activity, "请输入确认账号！");
			return;
		}
		if (!activity.gameAccountEdit.getText().toString().equals(
				activity.gameAccountConfirmEdit.getText().toString())) {
				ToastUtils.showShortToast(activity, "两次账号输入不一致");
			return;
		}

		// accountNo holds the balance string set by the balance handler, or "0" when no
		// sub-account matched, and a non-numeric value throws. For example, a total of 150.0
		// against "100.00" stops with the insufficient balance toast.
		double accountMoney = Double.parseDouble(activity.accountNo);
		if (activity.totalPrice.floatValue() > accountMoney) {
			ToastUtils.showShortToast(activity, "账户可用余额不足");
			return;
		}
		Bundle bundle = new Bundle();

		// The account number uses the index stored by the count listener in CodeTables.count.
		bundle.putString("accountNo",
				((String) activity.accountNoList.get(CodeTables.count))
						.toString());

		bundle.putString("goodsName", activity.categorySpinner.getText());
		bundle.putString("count", activity.numberSpinner.getText());
		bundle.putString("area", activity.zoneSpinner.getText());
		// An empty zone text means the card has no areas, so group is sent as empty instead of
		// indexing zoneIds.
		if (activity.zoneSpinner.getText() != null
				&& !activity.zoneSpinner.getText().equals("")) {
			bundle.putString("group",
					((String) activity.zoneIds.get(activity.zoneIndex)));

		} else {
			bundle.putString("group", "");
		}
		bundle.putString("gameAccount", activity.gameAccountEdit.getText()
				.toString());
		bundle.putString("tvLimit", String.valueOf(activity.totalLimit));
		// Both tvPrice and price carry the computed total.
		bundle.putString("tvPrice", String.valueOf(activity.totalPrice));
		bundle.putString("price", String.valueOf(activity.totalPrice));
		bundle.putString("issuePrice",
				(String) activity.zoneList.get(activity.selectedIndex));// 面额
		bundle.putString("limit",
				(String) activity.priceList.get(activity.selectedIndex));// 额度
		bundle.putString("cardId",
				(String) activity.cardIdList.get(activity.selectedIndex));// 卡ID

		int index = activity.accountSpinner.getSeletedItem();
		// A selection of -1 means nothing was picked, and it falls back to the first branch.
		if (index == -1) {
			index = 0;
		}
		bundle.putString("openBranch",
				((String) activity.openBranchList.get(index)).toString());

		PreferenceStore preferenceStore = new PreferenceStore(
				activity);
		int isNewCard=preferenceStore.getInt("isNewCard");
		// An isNewCard value of 1 opens GameConfirmationPrepaidNewActivity; any other value opens
		// GameConfirmationPrepaidActivity.
		if(isNewCard==1){
			ActivityRouter
			.startActivityWithBundle(activity, GameConfirmationPrepaidNewActivity.class,
					bundle);
		}else{
			ActivityRouter
			.startActivityWithBundle(activity, GameConfirmationPrepaidActivity.class,
					bundle);
		}
		
	}
}
