/*
 * Turns the fee-charge query reply into a Bundle for the confirmation step. It combines the
 * server's msgValue, msgDesc and payAmount with the amount, school, student number and account
 * taken from the main screen. A stored isNewCard of 1 opens TuitionConfirmationNewActivity, and
 * any other value opens TuitionConfirmationActivity. Whether or not parsing succeeded, the finally
 * block moves focus back to the student number field when em reports that no detail record exists.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;
import android.widget.Toast;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PayCheckResponseHandler implements com.common.base.JsonCallback {
	final PayButtonClickListener owner;

	PayCheckResponseHandler(PayButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				Bundle bundle = new Bundle();
				// If any of these three keys is missing, JSONException is thrown, so no screen
				// opens and a toast is shown instead.
				bundle.putString("msgValue", json.getString("msgValue"));
				bundle.putString("msgDesc", json.getString("msgDesc"));
				bundle.putString("payAmount", json.getString("payAmount"));
				bundle.putString("payMoney", owner.activity.payMoneyEdit.getText().toString());
				bundle.putString("schoolName",  owner.activity.schoolNames.get(owner.activity.pendingIndex));
				bundle.putString("feeNo", owner.activity.studentNumberEdit.getText().toString().trim());
				bundle.putString("accountNo", owner.activity.selectedAccountNo);
				// 显示付款账号
				bundle.putString("payAccount", owner.activity.accountSpinner.getText().toString());

				bundle.putString("feeCode", "100091");
				bundle.putString("customerName", CodeTables.getExtra("customerNameCN"));
				// Unlike the query request, which sent the part before "|", this backup1 takes the
				// part after the first "|" of aprValue.
				bundle.putString("backup1", owner.activity.schoolIds.get(owner.activity.pendingIndex).split("\\|")[1] + "|" + (owner.activity.schoolNames.get(owner.activity.pendingIndex)));

				// 把registMedium传到下一界面
				bundle.putString("registMedium", owner.activity.registMedium);
				Logger.info("dev2","registMedium传到下一界面参数是   "+owner.activity.registMedium);
				
				System.out.println("msgDesc"+json.getString("msgDesc"));
				System.out.println("payMoney"+owner.activity.payMoneyEdit.getText().toString());
				System.out.println("accountNo"+ owner.activity.schoolNames.get(owner.activity.pendingIndex));
				System.out.println("backup1"+owner.activity.schoolIds.get(owner.activity.pendingIndex).split("\\|")[1] + "|" + (owner.activity.schoolNames.get(owner.activity.pendingIndex)));
				
				PreferenceStore pps = new PreferenceStore(owner.activity);
				int isNewCard = pps.getInt("isNewCard");
				if(isNewCard == 1){
					ActivityRouter.startActivityWithBundle(owner.activity, TuitionConfirmationNewActivity.class, bundle);
				}
				else{
					ActivityRouter.startActivityWithBundle(owner.activity, TuitionConfirmationActivity.class, bundle);
				}
				

			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(owner.activity, "查询结果异常，请稍后重试", Toast.LENGTH_SHORT).show();
			} finally {
				try {
					// If em is absent, getString throws; the exception is only logged, and focus
					// is not moved.
					if (json.getString("em").equals("明细记录不存在")) {
						owner.activity.studentNumberEdit.setFocusable(true);
						owner.activity.studentNumberEdit.requestFocus();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}
}
