/*
 * Caches the five TextViews of one list row in the row's tag, so ZhouZhouLeAdapter can refill a
 * recycled row without looking them up again.
 */
package com.bridetor.nxybank.app.financing;

import android.widget.TextView;

class ZhouZhouLeViewHolder {
   /**
    * 账号
    */
   TextView accountText;
   /**
    * 余额
    */
   TextView balanceText;
   /**
    * 利率
    */
   TextView rateText;
   /**
    * 起息日
    */
   TextView dateText;
   /**
    * 下个转取日
    */
   TextView nextDateText;
}
