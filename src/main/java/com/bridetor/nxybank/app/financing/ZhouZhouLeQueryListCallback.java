/*
 * Title-bar text listener that finishes FinancingZhouZhouLeQueryListActivity through
 * ActivityRouter.finishCurrent, whichever viewId was clicked.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ZhouZhouLeQueryListCallback implements TitleBarClickListener {
   final FinancingZhouZhouLeQueryListActivity activity;

   ZhouZhouLeQueryListCallback(final FinancingZhouZhouLeQueryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextClick(final String viewId) {
      ActivityRouter.finishCurrent(this.activity);
   }
}
