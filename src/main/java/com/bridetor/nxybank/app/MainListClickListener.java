/*
 * Routes taps on the main bank-service list to feature screens. The tapped position indexes
 * MainActivity's bankItems list, whose entries are maps holding a "title" string. That title is
 * compared against fixed Chinese labels in order, and the first match opens its activity through
 * ActivityRouter.startActivityOrLogin. The listener keeps no state besides the activity reference.
 */
package com.bridetor.nxybank.app;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInquiryActivity;
import com.bridetor.nxybank.app.agricultural.AgriculturalActivity;
import com.bridetor.nxybank.app.external.ExternalTransferActivity;
import com.bridetor.nxybank.app.financing.FinancingMainActivity;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;
import com.bridetor.nxybank.app.inter.InterActivity;
import com.bridetor.nxybank.app.more.limit.LimitSettingActivity;
import com.bridetor.nxybank.app.pay.FaceToFaceMainActivity;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;
import com.bridetor.nxybank.app.personalloan.PersonalLoanMainActivity;
import com.bridetor.nxybank.app.securitycenter.SecurityCenterMainActivity;
import com.bridetor.nxybank.app.sharesinquiry.SharesVarificationActivity;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationActivity;

import java.util.Map;

class MainListClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Shared with MainActivity: bankItems is read from it on every tap, so the list must line up
	 * with what the adapter shows at each position.
	 */
	final MainActivity mainActivity;

	MainListClickListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * Each branch re-fetches and casts the entry at position. A title matching none of the
	 * fourteen labels falls through, and nothing opens. For example, a title of 转账查询 fails five
	 * comparisons and then opens TransferMainActivity. An entry with no "title" key makes equals
	 * run on null and throws NullPointerException.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The map cast is unchecked, so an entry that is not a Map throws ClassCastException here
		// at tap time.
		if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("账户查询")) {
			ActivityRouter.startActivityOrLogin(mainActivity, AccountInquiryActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("行内转账")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					InnerTransferActivity.class);
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("跨行快汇")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					ExternalTransferActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("跨行转账")) {
			// 跨行转账 and 跨行快汇 are distinct labels leading to different screens, so the exact string
			// matters.
			ActivityRouter.startActivityOrLogin(mainActivity,
					InterActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("农信银快汇")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					AgriculturalActivity.class);
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("转账查询")) {
			ActivityRouter.startActivityOrLogin(mainActivity, TransferMainActivity.class);
		} else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("股金查询")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					SharesVarificationActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("常用收款人")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					PayeeMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("理财业务")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FinancingMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("个人贷款")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					PersonalLoanMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("公益捐款")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					WelfareDonationActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("安全中心")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					SecurityCenterMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("限额设置")) {
			// 限额设置 opens the same LimitSettingActivity that the menu grid listener reaches under
			// the same label.
			ActivityRouter.startActivityOrLogin(mainActivity, LimitSettingActivity.class);
		}else if (((Map<String, Object>)mainActivity.bankItems.get(position)).get("title").equals("当面付")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FaceToFaceMainActivity.class);
		}


	}
}
