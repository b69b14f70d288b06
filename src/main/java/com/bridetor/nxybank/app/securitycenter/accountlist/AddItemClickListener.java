package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.securitycenter.SecurityAddDeleteSecondActivity;

/**
 * The add row opens the account-add screen.
 */
class AddItemClickListener implements View.OnClickListener {
    final AccountAliasAdapter adapter;

    AddItemClickListener(AccountAliasAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(adapter.context, SecurityAddDeleteSecondActivity.class);
    }
}
