/*
 * Title-bar text listener that closes its activity through ActivityRouter.finishCurrent, whichever
 * viewId was clicked.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ErErrorCallback implements TitleBarClickListener {
   final FinancingTransitorilyLonginquityErActivity activity;

   ErErrorCallback(final FinancingTransitorilyLonginquityErActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextClick(final String viewId) {
      ActivityRouter.finishCurrent(this.activity);
   }
}
