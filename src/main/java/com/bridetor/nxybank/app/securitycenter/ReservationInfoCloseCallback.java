/*
 * Title-bar listener that finishes SecurityReservationInfoActivity through ActivityRouter on every
 * text click, ignoring the string.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ReservationInfoCloseCallback implements TitleBarClickListener {
    final SecurityReservationInfoActivity activity;
    ReservationInfoCloseCallback(SecurityReservationInfoActivity reservactivity) {
        this.activity = reservactivity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
