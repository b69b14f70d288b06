/*
 * Delivers finished results back to the activity on the handler's looper. Message what 1 passes
 * signResult to onFixedResult and what 2 passes payResult to onChallengeResult. Both cases then
 * dismiss the activity's dialog when one exists, and any other what value is ignored.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Handler;
import android.os.Message;

class ErActivityHandler extends Handler {
   final FinancingTransitorilyLonginquityErActivity activity;

   ErActivityHandler(final FinancingTransitorilyLonginquityErActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(final Message msg) {
      switch (msg.what) {
      case 1:
         this.activity.onFixedResult(this.activity.signResult);
         if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
         }
         break;

      case 2:
         this.activity.onChallengeResult(this.activity.payResult);
         if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
         }
         break;
      }
   }
}
