/*
 * Decides where the pay button leads by counting history entries whose signFlag is "2". More than
 * one opens GeneralPayMoreActivity, exactly one opens the scanner for that account, and none does
 * nothing.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

class FaceToFaceMainClickListener implements View.OnClickListener {
    final FaceToFaceMainActivity activity;

    FaceToFaceMainClickListener(FaceToFaceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String accountNo = "";
        String accountName = "";
        int i = 0;
        // Every history entry must hold a signFlag, since equals is called on it. The account
        // fields of the last matching entry are the ones kept.
        for (int j = 0; j < CodeTables.history.size(); ++j) {
            if (!((Map) CodeTables.history.get(j)).get("signFlag").equals("2"))
                continue;
            accountNo = (String) ((Map) CodeTables.history.get(j)).get("accountNo");
            accountName = (String) ((Map) CodeTables.history.get(j)).get("accountName");
            i += 1;
        }
        if (i > 1) {
            ActivityRouter.startActivityFromContext(this.activity, GeneralPayMoreActivity.class);
            return;
        }
        if (i == 1) {
            // Resets the index that GeneralTransferSubmitClickListener later uses to read from
            // AccountStore.getSignedAccounts(), so the first signed account is used.
            CodeTables.count = 0;
            Bundle extras = new Bundle();
            extras.putString("accountNo", accountNo);
            extras.putString("accountName", accountName);
            ActivityRouter.startActivityWithBundle(this.activity,
                    GeneralCaptureFaceToFaceActivity.class, extras);
        }
    }
}
