/*
 * Handles taps on the alias-setting account list by opening SecurityAliasActivity with the tapped
 * account's number and alias, both taken from the activity's aliases list.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

import java.util.Map;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final AccountListCallback owner;

    AccountItemClickListener(AccountListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Row indexes are shifted down by one, so position 1 reads aliases entry 0 and position 0
        // has no entry of its own.
        bundle.putString("accountNo", (String) ((Map) owner.activity.aliases.get(position - 1)).get("accountNo"));
        bundle.putString("accountAlias", (String) ((Map) owner.activity.aliases.get(position - 1)).get("accountAlias"));
        ActivityRouter.startActivityWithBundle(owner.activity,
                SecurityAliasActivity.class, bundle);
    }
}
