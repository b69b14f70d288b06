/*
 * Logs the user out from a dialog button: it closes the current MessageDialog, clears the callback
 * class and history in CodeTables, finishes all tracked activities and starts the login activity
 * from the stored context.
 */
package com.common.view;

import android.content.Context;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.ActivityStack;
import com.common.config.CodeTables;

class LogoutClickListener implements View.OnClickListener {

	private final Context context;

	LogoutClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		MessageDialog.dismissDialog();

		if (ActivityRouter.getMainClass() != null) {
			CodeTables.setCallbackClass(null); // 清空回调
		}
		CodeTables.history.clear(); // 清空历史

		ActivityStack.getInstance().finishAll();
		ActivityRouter.startActivityFromContext(context, ActivityRouter.getLoginClass());
		ActivityStack.getInstance().finishAll();
	}
}
