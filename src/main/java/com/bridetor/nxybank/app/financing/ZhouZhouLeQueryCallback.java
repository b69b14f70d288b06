/*
 * Title-bar text listener that finishes FinancingZhouZhouLeQueryActivity through
 * ActivityRouter.finishCurrent for any clicked viewId.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ZhouZhouLeQueryCallback implements TitleBarClickListener {
   final FinancingZhouZhouLeQueryActivity activity;

   ZhouZhouLeQueryCallback(final FinancingZhouZhouLeQueryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextClick(final String viewId) {
      ActivityRouter.finishCurrent(this.activity);
   }
}
