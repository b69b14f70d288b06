package com.bridetor.nxybank.app.more.bankingbulletin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

/**
 * Opens the tapped notice in BankingBulletinXiangQingActivity, which reads its title, time and
 * content under BulletinAdapter's key constants.
 */
class BulletinItemClickListener implements AdapterView.OnItemClickListener {

	final BankingBulletinMainActivity activity;

	BulletinItemClickListener(BankingBulletinMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BulletinItem item = (BulletinItem) activity.bulletins.get(position);
		Bundle bundle = new Bundle();
		bundle.putString(BulletinAdapter.MESSAGETITLE, item.getMessageTitle());
		bundle.putString(BulletinAdapter.MESSAGETIME, item.getMessageTime());
		bundle.putString(BulletinAdapter.MESSAGECONTENT, item.getMessageContent());
		ActivityRouter.startActivityWithBundle(activity, BankingBulletinXiangQingActivity.class, bundle);
	}
}
