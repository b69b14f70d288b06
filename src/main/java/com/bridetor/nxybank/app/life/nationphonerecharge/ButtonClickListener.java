/*
 * Click handler that closes the dialog shown through MessageDialog by calling its static
 * dismissDialog; the clicked view is ignored.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.view.MessageDialog;

class ButtonClickListener implements View.OnClickListener {

    final CouponTitleBarListener activity;

    ButtonClickListener(CouponTitleBarListener activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        MessageDialog.dismissDialog();
    }

}
