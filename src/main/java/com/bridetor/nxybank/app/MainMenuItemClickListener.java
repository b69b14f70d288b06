/*
 * Routes a tap in MainActivity's more-menu list by the title string of the tapped entry in
 * moreItems. Most titles open their screen directly, while the bank-bulletin entry goes through
 * startActivityOrLogin. The transaction-signing entry instead shows a loading dialog that touches
 * outside cannot cancel. It then starts SignCheckRunnable2 on a new thread, and that runnable
 * posts its result to the activity's uiHandler.
 */
package com.bridetor.nxybank.app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.more.about.AboutUsActivity;
import com.bridetor.nxybank.app.more.bankingbulletin.BankingBulletinMainActivity;
import com.bridetor.nxybank.app.more.customer.CustomerServiceActivity;
import com.bridetor.nxybank.app.more.micro.MicroBankActivity;
import com.bridetor.nxybank.app.more.safe.SafetyTipsActivity;
import com.bridetor.nxybank.app.more.sitequery.SiteQueryMainActivity;
import com.bridetor.nxybank.common.views.DialogHelper;

import java.util.Map;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity activity;

  MainMenuItemClickListener(MainActivity a) {
    activity = a;
  }

  public void onItemClick(AdapterView<?> arg0, View convertView, int position, long l) {
    // Titles are compared exactly, and each branch looks up moreItems.get(position) again. A title
    // that matches no branch makes the tap do nothing.
    if (activity.moreItems.get(position).get("title").equals("银行公告")) {
      ActivityRouter.startActivityOrLogin(activity, BankingBulletinMainActivity.class);
    } else if (activity.moreItems.get(position).get("title").equals("网点查询")) {
      ActivityRouter.startActivityFromContext(activity, SiteQueryMainActivity.class);
    } else if (activity.moreItems.get(position).get("title").equals("安全提示")) {
      ActivityRouter.startActivityFromContext(activity, SafetyTipsActivity.class);
    } else if (activity.moreItems.get(position).get("title").equals("微信银行")) {
      ActivityRouter.startActivityFromContext(activity, MicroBankActivity.class);
    } else if (activity.moreItems.get(position).get("title").equals("客户服务")) {
      ActivityRouter.startActivityFromContext(activity, CustomerServiceActivity.class);
    } else if (activity.moreItems.get(position).get("title").equals("关于我们")) {
      ActivityRouter.startActivityFromContext(activity, AboutUsActivity.class);
    }else if (activity.moreItems.get(position).get("title").equals("交易签名")) {
      // The dialog is stored on the activity so that later code, such as SignResultHandler, can
      // dismiss it.
      activity.dialog = DialogHelper.createLoadingDialog((Context) activity);
      activity.dialog.setCanceledOnTouchOutside(false);
      activity.dialog.show();
      Runnable runnable = new SignCheckRunnable2(this);
      // The check runs off the main thread, so its result comes back as a Message rather than a
      // return value.
      new Thread(runnable).start();
    }
  }
}
