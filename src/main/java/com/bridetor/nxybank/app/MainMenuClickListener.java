/*
 * Routes taps on MainActivity's selectable menu grid. The tapped position indexes selectedItems, a
 * list of maps keyed by "title", and the title is tested against fixed labels in order until one
 * matches. Most matches open a screen through ActivityRouter, using startActivityOrLogin or
 * startActivityFromContext; the add/remove entry uses startActivityForResultOrLogin. The
 * transaction-signature entry instead shows a loading dialog on MainActivity and starts a
 * background SignCheckRunnable. That runnable reads this listener's mainActivity and posts its
 * result to MainActivity.uiHandler.
 */
package com.bridetor.nxybank.app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInquiryActivity;
import com.bridetor.nxybank.app.agricultural.AgriculturalActivity;
import com.bridetor.nxybank.app.external.ExternalTransferActivity;
import com.bridetor.nxybank.app.financing.FinancingMainActivity;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;
import com.bridetor.nxybank.app.inter.InterActivity;
import com.bridetor.nxybank.app.life.electriccharge.ElectricChargeMainActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeMainActivity;
import com.bridetor.nxybank.app.life.gameprepaid.GameMainActivity;
import com.bridetor.nxybank.app.life.mobilepayment.MobilePaymentMainActivity;
import com.bridetor.nxybank.app.life.movie.MovieTicketActivity;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeMainActivity;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeSelectActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeActivity;
import com.bridetor.nxybank.app.life.tuition.TuitionMainActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentMainActivity;
import com.bridetor.nxybank.app.more.about.AboutUsActivity;
import com.bridetor.nxybank.app.more.bankingbulletin.BankingBulletinMainActivity;
import com.bridetor.nxybank.app.more.customer.CustomerServiceActivity;
import com.bridetor.nxybank.app.more.limit.LimitSettingActivity;
import com.bridetor.nxybank.app.more.micro.MicroBankActivity;
import com.bridetor.nxybank.app.more.safe.SafetyTipsActivity;
import com.bridetor.nxybank.app.more.sitequery.SiteQueryMainActivity;
import com.bridetor.nxybank.app.pay.FaceToFaceMainActivity;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;
import com.bridetor.nxybank.app.personalloan.PersonalLoanMainActivity;
import com.bridetor.nxybank.app.securitycenter.SecurityCenterMainActivity;
import com.bridetor.nxybank.app.sharesinquiry.SharesVarificationActivity;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationActivity;
import com.bridetor.nxybank.common.views.DialogHelper;

import java.util.Map;

class MainMenuClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * Final and package-visible because SignCheckRunnable reaches the activity, its application
	 * and uiHandler through owner.mainActivity.
	 */
	final MainActivity mainActivity;

	MainMenuClickListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * Compares the title of the entry at position against thirty-two labels; the first equal one
	 * wins and the rest are skipped. A title matching none does nothing, and an entry without a
	 * "title" key throws NullPointerException from the equals call. The lookup and unchecked cast
	 * are repeated in every branch, so a label late in the chain, such as 交易签名, is reached only
	 * after thirty-one failed comparisons.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Reads selectedItems, not the bankItems or lifeItems lists that the other main listeners
		// use, so this grid's entries route independently of those lists.
		if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("添加/删除")) {
			// The only branch that uses the for-result variant, passing SetActivity with request
			// code 0.
			ActivityRouter.startActivityForResultOrLogin(mainActivity, SetActivity.class,
					0);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("账户查询")) {
			// 账户查询 and the other account and transfer labels open the same activities that the
			// bank list listener opens for them.
			ActivityRouter.startActivityOrLogin(mainActivity, AccountInquiryActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("行内转账")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					InnerTransferActivity.class);
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("跨行快汇")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					ExternalTransferActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("农信银快汇")) {
			ActivityRouter.startActivityOrLogin(mainActivity, AgriculturalActivity.class);
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("手机充值")) {
			// 手机充值 opens the recharge main screen, while 缴费查询 further down opens
			// NationPhoneRechargeSelectActivity from the same package.
			ActivityRouter.startActivityOrLogin(mainActivity, NationPhoneRechargeMainActivity.class);
			 
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("转账查询")) {
				ActivityRouter.startActivityOrLogin(mainActivity, TransferMainActivity.class);
		} else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("电影票")) {
			ActivityRouter.startActivityOrLogin(mainActivity, MovieTicketActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("限额设置")) {
			ActivityRouter.startActivityOrLogin(mainActivity, LimitSettingActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("安全提示")) {
			// 安全提示, 客户服务, 关于我们, 网点查询 and 微信银行 go through startActivityFromContext rather than the
			// OrLogin variant. Moving an entry between the two groups changes which router entry
			// point handles it.
			ActivityRouter.startActivityFromContext(mainActivity, SafetyTipsActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("客户服务")) {
			ActivityRouter.startActivityFromContext(mainActivity, CustomerServiceActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("关于我们")) {
			ActivityRouter.startActivityFromContext(mainActivity, AboutUsActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("股金查询")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					SharesVarificationActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("公益捐款")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					WelfareDonationActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("安全中心")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					SecurityCenterMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("学费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					TuitionMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("有线电视费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FiniteTVFeeMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("常用收款人")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					PayeeMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("个人贷款")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					PersonalLoanMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("移动缴费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					MobilePaymentMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("联通缴费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					UnicomPaymentMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("电费")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					ElectricChargeMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("游戏充值")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					GameMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("Q币充值")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					QqMoneyRechargeActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("缴费查询")) {
			ActivityRouter.startActivityOrLogin(mainActivity,NationPhoneRechargeSelectActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("理财业务")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FinancingMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("银行公告")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					BankingBulletinMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("网点查询")) {
			ActivityRouter.startActivityFromContext(mainActivity,
					SiteQueryMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("微信银行")) {
			ActivityRouter.startActivityFromContext(mainActivity,
					MicroBankActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("跨行转账")) {
			// 跨行转账 is checked near the end here, whereas the bank list checks it fourth. Since the
			// labels are distinct, the order only affects how many comparisons run.
			ActivityRouter.startActivityOrLogin(mainActivity,
					InterActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("当面付")) {
			ActivityRouter.startActivityOrLogin(mainActivity,
					FaceToFaceMainActivity.class);
		}else if (((Map<String, Object>)mainActivity.selectedItems.get(position)).get("title").equals("交易签名")) {
			// The dialog is stored in the shared mainActivity.dialog field, replacing any dialog a
			// previous tap left there. Other MainActivity code, such as its uiHandler, can reach
			// it from that field.
			mainActivity.dialog = DialogHelper.createLoadingDialog((Context) mainActivity);
			// Touching outside the dialog will not close it, so it stays up while the background
			// check runs.
			mainActivity.dialog.setCanceledOnTouchOutside(false);
			// Shown before the thread starts, so the dialog is already visible when the result
			// message can first arrive on uiHandler.
			mainActivity.dialog.show();
			// A fresh thread is started on each tap, which keeps the UI thread free. The loading
			// dialog is not dismissed here, so closing it depends on the code that handles the
			// posted result.
			new Thread(new SignCheckRunnable(this)).start();
			
		}

	}
}
