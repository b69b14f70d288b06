/*
 * Watches the student number field. When its length becomes exactly 10, it sends a fee-charge
 * query for the selected school and that number, and StudentNoQueryResponseHandler shows the
 * result.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.base.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class StudentNoTextWatcher implements TextWatcher {
	final TuitionMainActivity activity;

	StudentNoTextWatcher(TuitionMainActivity activity) {
		this.activity = activity;
	}

	// 学号输入满10位时查询欠费单数据
	@Override
	public void afterTextChanged(Editable editable) {
		// Only a length of exactly 10 triggers a query. An 11th character sends nothing, while
		// deleting back to 10 sends a new query.
		if (editable.length() == 10) {
		
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// 查询欠费单
			params.add(new BasicNameValuePair("feeCode", "100091"));
			
			params.add(new BasicNameValuePair("backup1", activity.schoolIds.get(activity.pendingIndex).split("\\|")[0] + "|" + activity.schoolNames.get(activity.pendingIndex)));
			
			params.add(new BasicNameValuePair("feeNo",activity.studentNumberEdit.getText().toString().trim()));
			
			HttpRequestManager rm = new HttpRequestManager();
			rm.send(activity, "iosFeeChargeQry.do", params);
			// 900003 is passed here, and the reply handler shows that code's message as a notice.
			rm.setIgnoredErrorCode("900003");
			rm.setResponseCallback(new StudentNoQueryResponseHandler(this));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
