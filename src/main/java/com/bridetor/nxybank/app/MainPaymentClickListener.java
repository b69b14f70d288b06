/*
 * Routes taps on MainActivity's life-services grid to payment and recharge screens. The tapped
 * position indexes lifeItems, a list of maps with a "title" string, and the title is matched
 * against eleven fixed labels in order. The first match opens its screen through
 * ActivityRouter.startActivityOrLogin, and an unmatched title opens nothing.
 */
package com.bridetor.nxybank.app;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.life.electriccharge.ElectricChargeMainActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeMainActivity;
import com.bridetor.nxybank.app.life.gameprepaid.GameMainActivity;
import com.bridetor.nxybank.app.life.mobilepayment.MobilePaymentMainActivity;
import com.bridetor.nxybank.app.life.movie.MovieTicketActivity;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeMainActivity;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeSelectActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDateUsageRechargeActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeActivity;
import com.bridetor.nxybank.app.life.tuition.TuitionMainActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentMainActivity;

import java.util.Map;

class MainPaymentClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Shared with MainActivity; lifeItems is read through it on each tap, so changes to that list
	 * take effect on the next tap.
	 */
	final MainActivity mainActivity;

	MainPaymentClickListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * Each branch re-reads and casts the entry at position, so an entry without a "title" key
	 * throws NullPointerException at the first equals call. For example, a tap on an item titled
	 * 电费 fails seven comparisons before opening ElectricChargeMainActivity.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("手机充值")) {
			ActivityRouter.startActivityOrLogin(mainActivity, NationPhoneRechargeMainActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("电影票")) {
			ActivityRouter.startActivityOrLogin(mainActivity, MovieTicketActivity.class);
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("移动缴费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					MobilePaymentMainActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("联通缴费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					UnicomPaymentMainActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("学费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					TuitionMainActivity.class);
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("有线电视费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FiniteTVFeeMainActivity.class);
		} else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("游戏充值")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					GameMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("电费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					ElectricChargeMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("缴费查询")) {
			// 缴费查询 and 手机充值 lead to two different screens from the same nationphonerecharge
			// package.
			ActivityRouter.startActivityOrLogin(mainActivity,NationPhoneRechargeSelectActivity.class);
		}else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("Q币充值")) {
			ActivityRouter.startActivityOrLogin(mainActivity,QqMoneyRechargeActivity.class);
		}else if (((Map<String, Object>)mainActivity.lifeItems.get(position)).get("title").equals("流量充值")) {
			// 流量充值 is handled only in this listener; the menu grid listener has no branch for it,
			// so the label does nothing there.
			ActivityRouter.startActivityOrLogin(mainActivity,PhoneDateUsageRechargeActivity.class);
		}
		

	}
}
