/*
 * Performs logout after confirmation. It turns debug mode off, calls saveMyLoveInfo, resets
 * CodeTables and empties the stored account lists. It then queues every map in allItems into
 * CodeTables.pending, opens LoginActivity and finishes all activities in the stack.
 */
package com.bridetor.nxybank.app;

import android.util.Log;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.ActivityStack;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

class LogoutConfirmListener implements View.OnClickListener{
  final LogoutClickListener parent;

  LogoutConfirmListener(LogoutClickListener p) {
    parent = p;
  }

  public void onClick(View v) {
	CodeTables.setDebugMode(false);
	parent.activity.saveMyLoveInfo();
	CodeTables.reset();
	AccountStore.getSignedAccounts().clear();
	AccountStore.getAccountNos().clear();
	// These items are added to pending after CodeTables.reset() has already run.
	for (Map<String, String> map : parent.activity.allItems) {
      CodeTables.pending.add(map);
    }
    Log.d("qgy", "ConnData.myLoveInfo1:" + CodeTables.pending);
    MessageDialog.dismissDialog();
    ActivityRouter
        .startActivityFromContext(parent.activity, LoginActivity.class);
    ActivityStack.getInstance().finishAll();
  }
}
