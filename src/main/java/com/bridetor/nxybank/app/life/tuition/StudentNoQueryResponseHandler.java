/*
 * Handles the arrears query for an entered student number. Code "000000" shows the amount due, and
 * "900003" shows the server message as a notice. Any other code clears the number and the amount.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.MoneyFormatter;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class StudentNoQueryResponseHandler implements com.common.base.JsonCallback {
	final StudentNoTextWatcher owner;

	StudentNoQueryResponseHandler(StudentNoTextWatcher owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				Logger.info("dev1", "ret:"+json.getString("ec"));
				if (json.getString("ec").equals("000000")) {
					// The amount due is the second "|" field. For "x|123.45", 123.45 is shown
					// formatted. With fewer fields, the view is left unchanged.
					String[] amount = json.getString("msgValue").split("\\|");
					if (amount != null && amount.length >= 2) {
						owner.activity.bePaidMoneyView.setText(MoneyFormatter.formatCurrency(amount[1]));
					}
					
				} else if(json.getString("ec").equals("900003")){
					String msg=json.getString("em");
					if (msg!=null ) {
						MessageDialog.showNotice(owner.activity, msg);					
					} 

				}else {
					ToastUtils.showShortToast(owner.activity, "请输入正确的学号");
					owner.activity.studentNumberEdit.setText("");
					owner.activity.bePaidMoneyView.setText("");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
