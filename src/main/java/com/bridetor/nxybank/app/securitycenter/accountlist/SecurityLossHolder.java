package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.widget.TextView;

import com.bridetor.nxybank.common.views.ButtonView;

/**
 * The views of one account row with a report-loss button.
 */
class SecurityLossHolder {
    TextView accountNoView;
    TextView aliasView;
    ButtonView reportLossButton;
}
