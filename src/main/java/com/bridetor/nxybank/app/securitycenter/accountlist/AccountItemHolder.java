package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.widget.TextView;

import com.bridetor.nxybank.common.views.ButtonView;

/**
 * The views of one account row with a delete button.
 */
class AccountItemHolder {
    TextView accountNoView;
    TextView aliasView;
    ButtonView deleteButton;
}
