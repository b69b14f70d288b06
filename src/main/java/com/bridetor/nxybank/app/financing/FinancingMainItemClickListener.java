/*
 * Routes taps on FinancingMainActivity's item list by searching the clicked row's map for one of
 * five drawable resources, tested in a fixed order. The first match decides the target. Four
 * matches open FinancingTransitorilyLonginquityYiActivity with a short "flag" from 0 to 3, and the
 * fifth opens FinancingZhouZhouLeQueryActivity without extras. A row matching none of them does
 * nothing.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.DrawableRes;

class FinancingMainItemClickListener implements AdapterView.OnItemClickListener {
   final FinancingMainActivity activity;

   FinancingMainItemClickListener(final FinancingMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
      // containsValue scans every value of the row map, so the drawable may sit under any key. The
      // raw Map cast requires each element of items to be a Map, or a ClassCastException is
      // thrown.
      if (((Map) this.activity.items.get(position)).containsValue(DrawableRes.huoqi_dingqi)) {// 活期转定期
         final Bundle bundle = new Bundle();
         bundle.putShort("flag", (short) 0);
         ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityYiActivity.class,
               bundle);
      } else if (((Map) this.activity.items.get(position)).containsValue(DrawableRes.dingqi_huoqi)) {// 定期转活期
         final Bundle bundle = new Bundle();
         bundle.putShort("flag", (short) 1);
         ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityYiActivity.class,
               bundle);
      } else if (((Map) this.activity.items.get(position)).containsValue(DrawableRes.huoqi_zhouzhoule)) {// 活期转周周乐
         final Bundle bundle = new Bundle();
         bundle.putShort("flag", (short) 2);
         ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityYiActivity.class,
               bundle);
      } else if (((Map) this.activity.items.get(position)).containsValue(DrawableRes.zhouzhoule_huoqi)) {// 周周乐转活期
         final Bundle bundle = new Bundle();
         bundle.putShort("flag", (short) 3);
         ActivityRouter.startActivityWithBundle(this.activity, FinancingTransitorilyLonginquityYiActivity.class,
               bundle);
      } else if (((Map) this.activity.items.get(position)).containsValue(DrawableRes.zhouzhoule_chaxun)) {// 周周乐账号查询
         // This target gets no bundle, unlike the four branches above, so it cannot receive a
         // flag.
         ActivityRouter.startActivityFromContext(this.activity, FinancingZhouZhouLeQueryActivity.class);
      }
   }
}
