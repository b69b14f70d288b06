/*
 * On a non-null unbind reply, this shows an exit notice and calls CodeTables.setDebugMode(false).
 * It then resets CodeTables, empties both AccountStore lists, opens LoginActivity and finishes
 * every activity in ActivityStack. A null reply only clears the password field on the unbind
 * screen.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.base.ActivityStack;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.Map;

import org.json.JSONObject;

class UnbindResponseHandler implements JsonCallback {
    final UnbindClickListener clickListener;
    UnbindResponseHandler(UnbindClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onJsonReceived(JSONObject response) {
        Logger.info("TAG", "---retL127---" + response);
        if (response != null) {
            ToastUtils.showShortToast(
                    clickListener.activity,  "解绑已成功，手机银行将自动退出");
            CodeTables.setDebugMode(false);
            // Entries of CodeTables.pending are copied into the activity's list before
            // CodeTables.reset() and added back to pending after it. Whatever reset does, those
            // entries are in pending afterwards, and activity.list keeps them too.
            for (Map<String, Object> map : CodeTables.pending) {
                clickListener.activity.list.add(map);
            }

            CodeTables.reset();
            AccountStore.getSignedAccounts().clear();
            AccountStore.getAccountNos().clear();

            for (Map<String, Object> map : clickListener.activity.list) {
                CodeTables.pending.add(map);
            }

            ActivityRouter.startActivityFromContext(clickListener.activity, LoginActivity.class);
            ActivityStack.getInstance().finishAll();
        } else {
            clickListener.activity.confirmCodeEdit.clearInput();
        }
    }
}
