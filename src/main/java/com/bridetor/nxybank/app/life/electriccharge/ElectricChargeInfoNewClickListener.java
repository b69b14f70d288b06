/*
 * Forwards taps on whatever view it is attached to into the activity's submit method, holding only
 * the activity reference.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

/**
 *@类命名：ElectricChargeInfoNewClickListener
 */

class ElectricChargeInfoNewClickListener 
	implements android.view.View.OnClickListener {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewClickListener(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
