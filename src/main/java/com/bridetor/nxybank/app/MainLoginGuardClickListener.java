/*
 * Opens LoginActivity on click unless CodeTables reports debug mode. In debug mode the click does
 * nothing, and no other state is checked or changed.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.app.login.LoginActivity;

class MainLoginGuardClickListener implements View.OnClickListener {

  final MainActivity activity;

  MainLoginGuardClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    if (!CodeTables.getDebugMode()) {
      ActivityRouter.startActivityFromContext(activity, LoginActivity.class);
    }

  }
}
