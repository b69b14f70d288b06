/*
 * Title-bar callback for SetActivity that closes the current screen through
 * ActivityRouter.finishCurrent and ignores the text it receives.
 */
package com.bridetor.nxybank.app;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SetExitCallback implements TitleBarClickListener{
  final SetActivity activity;

  SetExitCallback(SetActivity a) {
    activity = a;
  }

  public void onTextClick(String server_cilent) {
    ActivityRouter.finishCurrent(activity);
  }
}
