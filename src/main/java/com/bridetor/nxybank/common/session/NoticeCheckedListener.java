/*
 * Saves each change of the notice dialog's checkbox as the boolean "notice" in the "nxygx"
 * preferences file through CommonUtils.savePreference, so getPreference with the same names reads
 * back the latest state, or false if the box was never changed.
 */
package com.bridetor.nxybank.common.session;

import android.content.Context;
import android.widget.CompoundButton;

class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CommonUtils helper;
	private final Context context;

	NoticeCheckedListener(CommonUtils commonUtils, Context context) {
		this.helper = commonUtils;
		this.context = context;
	}

	@Override
	public void onCheckedChanged(CompoundButton check, boolean ischecked) {
		if (ischecked) {
			helper.savePreference(context, "nxygx", "notice", true);
		} else {
			helper.savePreference(context, "nxygx", "notice", false);
		}
	}
}
