/*
 * On tap, copies six fields of one account map (number, registration medium, last use, alias, type
 * and status) from the adapter's accounts into a Bundle and opens SecurityLossSecondActivity with
 * it.
 */
package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.securitycenter.SecurityLossSecondActivity;

import java.util.Map;

class SecurityLossClickListener implements View.OnClickListener {
    final SecurityLossAdapter owner;
    /**
     * Fixed when the adapter binds the row and used to index accounts at click time, so the list
     * must still hold that entry when the button is tapped.
     */
    private final int position;

    SecurityLossClickListener(SecurityLossAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("accountNo", (String) ((Map) owner.accounts.get(position))
                .get("accountNo"));
        bundle.putString("registMedium", (String) ((Map) owner.accounts.get(position))
                .get("registMedium"));
        bundle.putString("accountLastUse", (String) ((Map) owner.accounts.get(position))
                .get("accountLastUse"));
        bundle.putString("accountAlias", (String) ((Map) owner.accounts.get(position))
                .get("accountAlias"));
        bundle.putString("accountType", (String) ((Map) owner.accounts.get(position))
                .get("accountType"));
        bundle.putString("accountStat", (String) ((Map) owner.accounts.get(position))
                .get("accountStat"));
        // Keys missing from the map become null strings in the Bundle rather than raising an
        // error.
        ActivityRouter
                .startActivityWithBundle(owner.context,
                        SecurityLossSecondActivity.class, bundle);
    }
}
